/*
 * Binds each Address to one adapter_address row, and the delete button raises an item child click
 * that the hosting screen handles by row position.
 */
package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.Address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Address rows with a delete button; status 1 marks the default address.
 */
public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter(@Nullable List<Address> data) {
        super(R.layout.adapter_address, data);
    }

    /**
     * The address line is ssq followed directly by address, with no separator; the default tag
     * shows only when status is exactly 1, so a null or any other value hides it.
     */
    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_phone, item.phone)
                .setText(R.id.tv_address, item.ssq + item.address)
                .setGone(R.id.tv_default, item.status != null && item.status == 1)
                .addOnClickListener(R.id.delete);
    }
}
