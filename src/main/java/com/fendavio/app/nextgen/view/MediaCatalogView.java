/*
 * Contract for a media catalog screen with two calls: replacing the whole item list, which is kept
 * for replay to views that attach later, and appending one item, which is not kept.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.app.nextgen.uimodel.MediaItem;

import java.util.List;

public interface MediaCatalogView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setItems(List<MediaItem> mediaItemList);

    @StateStrategyType(SkipStrategy.class)
    void addNewItem(MediaItem mediaItem);

}
