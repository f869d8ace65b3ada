package cn.melnonix.team.demo.model;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * Every server reply: code 200 is success, 401 means not logged in, any other code is a business
 * error whose msg is shown to the user.
 */
public class BaseModel<T> implements IModel {
    public int code;
    public String msg;
    public T data;

    @Override
    public boolean isAuthError() {
        return code == 401;
    }

    @Override
    public boolean isBizError() {
        return code != 200 && code != 401;
    }

    @Override
    public String getErrorMsg() {
        return msg;
    }
}
