/*
 * Collects the first-page replies for every favorites tab and merges them only after all have
 * arrived. Each reply is stored in the activity's pendingTokens slot for its tab. When no slot is
 * empty and the slot count equals the number of type ids, each stored body is parsed in tab order,
 * appended to that tab's accumulated and shown lists, and cached and saved. The empty-favorites
 * view is shown when no tab returned anything.
 */
package com.xc.gfyyt.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.FavoritesAdapter;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.Header;

class FavoritesPageResponseHandler extends HttpResponseHandler {

	final MemberFavoriteActivity activity;
	private int tabIndex;
	private boolean append;

	public FavoritesPageResponseHandler(MemberFavoriteActivity activity, int tabIndex, boolean append) {
		super();
		this.activity = activity;
		this.tabIndex = tabIndex;
		this.append = append;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String body) {
		super.onSuccess(statusCode, headers, body);
		// For example, with two tabs, a reply for tab 1 that arrives first fills slot 1, finds
		// slot 0 still empty and returns; the later reply for tab 0 then triggers the merge of
		// both.
		activity.pendingTokens.set(tabIndex, body);
		for (int i = 0; i < activity.pendingTokens.size(); i++) {
			if (activity.pendingTokens.get(i).equals("")) {
				return;
			}
		}
		if (activity.pendingTokens.size() == activity.typeIds.length) {
			boolean hasResults = false;
			for (int i = 0; i < activity.pendingTokens.size(); i++) {
				RestResult<Page<FavoritesVo>> r = (RestResult<Page<FavoritesVo>>) JsonHelper.fromJson(activity.pendingTokens.get(i), (new FavoritesResultTypeToken(this)).getType());
				// A failed body stops the loop: tabs before it stay merged, tabs after it are left
				// untouched, and the empty view is not shown.
				if (r.isFailed()) {
					return;
				} else {
					Page<FavoritesVo> page = r.getData();
					List<FavoritesVo> result = page.getResult();
					if (result.size() != 0) {
						hasResults = true;
					}
					activity.loadedLists.get(i).addAll(result);
					activity.favoriteLists.get(i).clear();
					activity.favoriteLists.get(i).addAll((Collection<FavoritesVo>) activity.loadedLists.get(i));
					activity.pagerAdapter.getAdapters().get(i).notifyDataSetChanged();
					List<ProductsResult> cacheResults = new ArrayList<ProductsResult>();
					for (int j = 0; j < result.size(); j++)
						cacheResults.add(result.get(j).getObject());
					activity.favoritesCache.saveProducts(cacheResults);
					activity.favoritesDao.saveFavorites(result);
					if (append)
						activity.pageNumbers[i] = page.getNextPage();
				}
			}
			if (!hasResults){
				activity.emptyView.removeAllViews();
				View view = LayoutInflater.from(activity.context).inflate(R.layout.empty_favorites, null);
				activity.emptyView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			}
		}
	}

	@Override
	public void onFailure(Throwable t, String content) {
		super.onFailure(t, content);
	}

}
