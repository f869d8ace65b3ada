// Stand-in for XPopup's SimpleCallback: popup life-cycle hooks; onBackPressed true keeps the popup on back.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    public void onCreated() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
