// Stand-in for RichText (com.zzhoujay.richtext): only the members this app calls
// (PartsIntegralMallDetailedActivity, UsedCarDetailedActivity). Renders the HTML with
// android.text.Html.fromHtml; <img> pictures load through Glide and are scaled to the TextView's width.
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Each img first gets an empty HolderDrawable with zero bounds. When Glide delivers the picture,
 * it is scaled to the text width (200x100 into 600 px becomes 600x300) and stored in the holder,
 * and the text is set again so the layout picks up the new bounds.
 */
public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText into(final TextView textView) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final HolderDrawable holder = new HolderDrawable();
                Glide.with(textView.getContext()).load(source).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();
                        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (max > 0 && w > 0) {
                            h = h * max / w;
                            w = max;
                        }
                        resource.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
                        holder.inner = resource;
                        holder.setBounds(resource.getBounds());
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                return holder;
            }
        };
        textView.setText(Html.fromHtml(html == null ? "" : html, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /** Empty until Glide hands over the picture. */
    private static class HolderDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
