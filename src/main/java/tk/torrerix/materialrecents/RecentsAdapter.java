/*
 * Supplies a title, icon, header colour and view for each of getCount recents positions.
 */
package tk.torrerix.materialrecents;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface RecentsAdapter {
    String getTitle(int pos);

    Drawable getIcon(int pos);

    int getHeaderColor(int pos);

    int getCount();

    View getView(int pos);
}
