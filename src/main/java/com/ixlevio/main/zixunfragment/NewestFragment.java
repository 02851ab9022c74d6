package com.ixlevio.main.zixunfragment;

import com.ixlevio.main.frament.ProductFragment;

/**
 * 资讯最新, the News tab's first page: ProductFragment's paged list of the newest articles.
 */
public class NewestFragment extends ProductFragment {
}
