/*
 * Stand-in for the banner library com.to.aboomy.banner (served only outside Maven Central):
 * builds the view of one banner page.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {

    View createView(Context context, int position, Object item);
}
