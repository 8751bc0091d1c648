/*
 * Receives the outcome of a favourite toggle started from a FavoritesAdapter row, and updates that
 * row or the adapter's list.
 */
package com.xc.gfyyt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.OnBooleanResult;

final class FavoriteToggleCallback implements OnBooleanResult {
    final FavoritesAdapter adapter;
    private final TextView countView;
    private final int position;
    private final ImageView badge;
    private final TextView countResetView;
    private final int itemIndex;

    FavoriteToggleCallback(FavoritesAdapter adapter, TextView count, int count2, ImageView imageView, TextView countReset, int index) {
        this.adapter = adapter;
        this.countView = count;
        this.position = count2;
        this.badge = imageView;
        this.countResetView = countReset;
        this.itemIndex = index;
    }

    @Override
    public final void onResult(boolean result) {
        // A false result changes nothing. When position, the row's marker value, is 0, the heart
        // turns red, the shown total rises by one ("12" becomes "13") and the marker becomes "1".
        // Any other value removes favorites entry itemIndex - 1, undoing the header offset, and
        // refreshes the list. countView must hold a plain integer, or parsing throws.
        if (result) {
            int favoriteCount = Integer.parseInt(this.countView.getText().toString());
            if (this.position == 0) {
                this.badge.setBackgroundResource(R.drawable.favorites_red_heart);
                this.countView.setText(new StringBuilder(String.valueOf(favoriteCount + 1)).toString());
                this.countResetView.setText("1");
                return;
            }
            this.adapter.favorites.remove(this.itemIndex - 1);
            this.adapter.notifyDataSetChanged();
        }
    }
}
