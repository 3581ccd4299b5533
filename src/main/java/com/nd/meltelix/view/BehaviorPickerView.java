/*
 * Popup for choosing care behaviors from a fixed row of five toggle icons. show builds the view,
 * preselects the icons whose flags appear in the note's handle map, and displays it in a bottom
 * popup. Each icon toggles on click; the confirm button first signals dismissal through the
 * listener given to setDismissListener, then passes the selected flags to the callback. The
 * options list is shared with ConfirmClickListener, which reads it back at confirm time.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.CareAction;
import com.nd.meltelix.data.structure.GardenNoteData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

//选择照管行为的弹出视图
public final class BehaviorPickerView extends RelativeLayout implements DismissListenerHolder {


    /**
     * Option views in display order, each tagged with its CareAction flag.
     */
    List<View> options;
    /**
     * Null until setDismissListener is called.
     */
    PopupWindow.OnDismissListener dismissListener;

    private BehaviorPickerView(final Context context, final BehaviorSelectListener callback) {
        super(context);
        initViews(context, callback);
    }

    public static final void show(final Activity activity, final View anchor, GardenNoteData gardenNoteData, final BehaviorSelectListener callback) {

        //多个照管操作的集合
        List<Integer> handleFlag = CareAction.splitFlags(gardenNoteData.handlemap);

        final BehaviorPickerView view = new BehaviorPickerView(activity, callback);

        // Copied into a mutable list because matched flags are removed during the scan below.
        List<Integer> flags = new ArrayList<Integer>();
        // A null split result leaves the list empty, so no option starts selected.
        if(handleFlag != null){
            flags.addAll(handleFlag);
        }
        //所有的照管行为
        final List<View> options = view.options;
        // Options are scanned in the order jiaohua, huanpen, xiujian, shifei, rizhao set in
        // initViews; each flag selects at most one option.
        for (final View option : options) {

            // Reset first so only flags from this note end up selected.
            option.setSelected(false);

            Object flagObj = option.getTag();//当前

            //已经处理完
            if(flags.isEmpty()){
                continue;//for循环继续下一个
            }

            // Finds the first flag equal to this option's tag; a flag that matches no tag is never
            // removed and selects nothing.
            ListIterator<Integer> iter = flags.listIterator();//集合对象迭代器
            while(iter.hasNext()){
                Integer flag = iter.next();
                //自己的当前action包含在flagshandler中
                if(flag != null && flag.equals(flagObj)){
                    option.setSelected(true);
                    // Removing the used flag shortens later scans; once the list is empty the
                    // remaining options are only reset.
                    iter.remove();
                    break;
                }
            }
        }
        // Shown only after the preselection has been applied.
        BottomPopupWindow.showWithAltBackground(activity, anchor, view);
    }

    private void initViews(final Context context, final BehaviorSelectListener callback) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.view_garden_daily_record_behavior_select_option, this, true);

        //从布局view找到对应的view
        final View jiaohua = view.findViewById(R.id.iv_behavior_jiaohua);
        final View huanpen = view.findViewById(R.id.iv_behavior_huanpen);
        final View xiujian = view.findViewById(R.id.iv_behavior_xiujian);
        final View shifei = view.findViewById(R.id.iv_behavior_shifei);
        final View rizhao = view.findViewById(R.id.iv_behavior_rizhao);
        final View confirm = view.findViewById(R.id.tv_confirm);

        //设置对应的照管action
        jiaohua.setTag(CareAction.jiaohua.flag);
        huanpen.setTag(CareAction.huanpen.flag);
        xiujian.setTag(CareAction.xiujian.flag);
        shifei.setTag(CareAction.shifei.flag);
        rizhao.setTag(CareAction.rizhao.flag);

        //设置一排照管按钮
        options = Arrays.asList(jiaohua, huanpen, xiujian, shifei, rizhao);
        // One shared listener serves all five options, since it only flips the clicked view.
        final ToggleClickListener toggleListener = new ToggleClickListener(this);

        //子项点击未被选中 点击选中
        for (final View option : options) {
            option.setSelected(false);
            option.setOnClickListener(toggleListener);
        }

        //底下的确定按钮
        confirm.setOnClickListener(new ConfirmClickListener(this, callback));
    }

    //通知弹窗关闭
    static void notifyDismiss(final BehaviorPickerView view) {
        // Does nothing when setDismissListener was never called.
        if (view.dismissListener != null)
            view.dismissListener.onDismiss();
    }

    @Override
    public final void setDismissListener(final PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

}
