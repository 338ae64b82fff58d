/*
 * Wires the click listeners of the registration screen's back, verification, submit and protocol
 * views to the activity, which forwards the clicks to EventActivity.
 */
package com.garvevo.userregistration;

import android.view.View;

import com.garvevo.myl.R;

public class InitActivity {
    public UserRegistrationActivity m_context = null;
    
    public InitActivity(UserRegistrationActivity context) {
        m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }
    
    private void InitData() {
    }
    
    private void InitListener() {
        SetOnClickListener(R.id.userregistration_back);
    	SetOnClickListener(R.id.userregistration_verification);
    	SetOnClickListener(R.id.userregistration_reginfobutton);
    	SetOnClickListener(R.id.userregistration_protocolbutton);
    }
    
    private void InitAdapter() {
    	
    }
    
    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        // A view is skipped if it is missing from the layout or is not clickable.
        if(view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }
}
