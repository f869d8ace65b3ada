// Stand-in for SuperButton (com.allen.library): a plain Button; AddRecruitActivity and
// SubscribeRepairDetailed only bind it and take its clicks.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
