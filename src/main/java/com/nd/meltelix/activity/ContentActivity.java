/*
 * Base activity that requests a title-less window, sets the common layout and then calls
 * initViews, so subclasses can look up their views there. showFragment adds fragments into the
 * shared container and then blocks further calls for one second; ContentHandler lifts the block
 * when the delayed message arrives. Key presses go to an optional FilterPredicate which, once set,
 * replaces the default key handling.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.FilterPredicate;

/**
 * Fragment容器Activity抽象基类<br>
 * 用于承载顶级Fragment的显示，以及一些公共操作管理<br>
 * 如统一监听返回键
 */
public abstract class ContentActivity extends BaseMobclickActivity {

    /**
     * Assigned in onCreate; showFragment throws NullPointerException if it is called before
     * onCreate.
     */
    private FragmentManager fragmentManager = null;
    private Context context = null;

    /**
     * 按键事件处理对象
     */
    private FilterPredicate keyHandler = null;

    /**
     * 标识当前是否可以加载Fragment<br>
     * 避免快速连续执行动作造成同一根节点的Fragment重复显示
     */
    boolean fragmentShowAllowed = true;

    /**
     * Created during construction, so it uses the constructing thread's Looper, which is the main
     * thread for activities.
     */
    private Handler handler = new ContentHandler(this);

    /**
     * 当前Activity的类型名
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * 加载入口Fragment
     *
     * @param mFragment Fragment视图内容
     * @param args      可选的传递到Fragment的参数
     * @param popKey    加载入返回栈时的key值，如为空则不加入返回栈
     */
    public final void showFragment(Fragment mFragment, Bundle args, String popKey,
            boolean needAnim) {
        // Calls made while the flag is false are dropped, not queued; e.g. a second call 300 ms
        // after the first is ignored.
        if (fragmentShowAllowed) {

            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 传入参数
            if (args != null) {
                mFragment.setArguments(args);
            }
            // 添加Fragment到指定容器
            transaction.add(R.id.framContent, mFragment);
            // A whitespace-only key such as "  " trims to length 0, so the fragment is added
            // without a back stack entry.
            if (popKey != null && popKey.trim().length() != 0) {
                // 添加到返回栈，并标签
                transaction.addToBackStack(popKey);
            }
            // 提交变更
            transaction.commit();
            // Cleared only after commit, so the one-second block starts with this transaction.
            fragmentShowAllowed = false;

            // 发送延迟消息解除加载状态
            Message msg = new Message();
            // Any message reaching ContentHandler sets fragmentShowAllowed back to true.
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * 初始化界面控件
     */
    protected abstract void initViews();

    /**
     * 设置按键事件处理对象
     */
    public final void setKeyHandler(FilterPredicate handler) {
        // Passing null restores the default handling in onKeyDown.
        this.keyHandler = handler;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before super.onCreate and setContentView, since Android
        // rejects feature requests once content has been added.
        super.onCreate(savedInstanceState);
        this.context = this;
        this.getLayoutInflater();
        this.context.getResources();
        // 统一的Fragment管理
        fragmentManager = getSupportFragmentManager();
        /*
         * 显示主内容显示容器
		 */
        setContentView(R.layout.activity_common);
        /*
         * 声明相关控件成员变量
		 */
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.keyHandler != null) {
            // With a handler set, its result is returned for every key, back included, and
            // super.onKeyDown is never reached.
            return this.keyHandler.accept(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

}
