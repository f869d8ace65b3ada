// Stand-in for XDroidMvp's IModel: what XApi's transformer asks a server reply.
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
