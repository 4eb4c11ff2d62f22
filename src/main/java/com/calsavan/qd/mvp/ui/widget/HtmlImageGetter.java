/*
 * Html calls getDrawable once per image and gets an empty placeholder back at once. A new thread
 * per image downloads it, then the main thread puts the image into that same placeholder.
 */
package com.calsavan.qd.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.*;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

// Loads each <img> off the main thread, then sets the text again to show it.
public class HtmlImageGetter implements Html.ImageGetter {
  private final TextView textView;

  public HtmlImageGetter(Context context, TextView textView) {
    this.textView = textView;
  }

  @Override
  public Drawable getDrawable(String source) {
    // The placeholder starts at level 0 with no drawable and empty bounds, so it takes no space
    // until the image arrives.
    LevelListDrawable drawable = new LevelListDrawable();
    new Thread(() -> {
      try (InputStream in = new URL(source).openStream()) {
        Drawable image = Drawable.createFromStream(in, source);
        textView.post(() -> {
          drawable.addLevel(1, 1, image);
          drawable.setLevel(1);
          // The bounds take the image's own size, so an image 32 px wide gives width 32.
          drawable.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
          // Setting the same text again makes the TextView lay out anew with the new bounds.
          textView.setText(textView.getText());
        });
      } catch (Exception ignored) {
      }
    }).start();
    return drawable;
  }
}
