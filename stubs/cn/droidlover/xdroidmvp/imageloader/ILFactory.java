// Stand-in for XDroidMvp's ILFactory: gives the app's image loader.
package cn.droidlover.xdroidmvp.imageloader;

public class ILFactory {
    private static final ILoader loader = new GlideLoader();

    public static ILoader getLoader() {
        return loader;
    }
}
