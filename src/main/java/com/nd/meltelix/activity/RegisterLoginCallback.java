/*
 * Receives the outcome of the login started after registration. Only onReset acts: it closes the
 * registration dialog, opens PersonalSetActivity with request code 1003 and finishes the register
 * screen with RESULT_OK. The other callbacks do nothing.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.callback.PageActionListener;

final class RegisterLoginCallback implements PageActionListener {
    
    private RegisterCallback owner;
    
    RegisterLoginCallback(RegisterCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onReset() {
        try {
            // The dialog was left open by RegisterCallback.onFinish; errors are swallowed in case
            // it was never shown.
            this.owner.progressDialog.dismiss();
        } catch (Exception e) {
        }
        
        //进入个人设置
        Intent intent = new Intent(this.owner.owner.activity, PersonalSetActivity.class);
        this.owner.owner.activity.startActivityForResult(intent,
                1003);
         
        //返回成功
        this.owner.owner.activity.setResult(Activity.RESULT_OK);
        // Finishing comes after startActivityForResult, so PersonalSetActivity opens as the
        // register screen closes.
        this.owner.owner.activity.finish();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onSelect(int currentItem) {
    }

    @Override
    public final void onDismiss() {
    }

}
