/*
 * Finds the eleven posting views in the root view and stores them on the activity's fields. unbind
 * nulls the same eleven fields and then the activity reference. No click listeners are bound here,
 * because the list's item clicks are set up in the activity itself.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binder for RecruitDetailedActivity: the posting, its poster and the other postings.
 */
public class RecruitDetailedActivity_ViewBinding<T extends RecruitDetailedActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind, which is how a second call is detected.
     */
    protected T target;

    @UiThread
    public RecruitDetailedActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type, so all eleven ids must exist in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvRecruitNumber = Utils.findRequiredViewAsType(source, R.id.tv_recruitNumber, "field 'tvRecruitNumber'", TextView.class);
        target.tvDrivingAge = Utils.findRequiredViewAsType(source, R.id.tv_drivingAge, "field 'tvDrivingAge'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled in the order they were bound; a new field needs a line both in the
        // constructor and here.
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvRecruitNumber = null;
        target.tvDrivingAge = null;
        target.tvAddress = null;
        target.tvAsk = null;
        target.tvCreateTime = null;
        target.ivHead = null;
        target.tvNickName = null;
        target.tvContact = null;
        target.recyclerView = null;

        this.target = null;
    }
}
