/*
 * Records each call the presenter makes on a MediaCatalogView and forwards it to every attached
 * view, so Moxy can replay stored calls to views that attach later. Each method wraps its
 * arguments in a command and passes it to mViewCommands.beforeApply, which updates the replay
 * queue according to the command's strategy. It then calls each attached view and finally passes
 * the command to afterApply. setItems uses AddToEndSingleStrategy, so only the latest list is kept
 * for replay. addNewItem uses SkipStrategy, so it reaches only the views attached at that moment.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.fendavio.app.nextgen.uimodel.MediaItem;

import java.util.List;

public class MediaCatalogView$$State extends MvpViewState<MediaCatalogView> implements MediaCatalogView {

    @Override
    public void setItems(List<MediaItem> mediaItemList) {
        MediaCatalogView$$State.SetItemsCommand setItemsCommand
                = new MediaCatalogView$$State.SetItemsCommand(mediaItemList);
        this.mViewCommands.beforeApply(setItemsCommand);

        // With no view attached, beforeApply has already queued the command, so a view that
        // attaches later still gets it; only afterApply is skipped.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(MediaCatalogView mViews : this.mViews) {
            mViews.setItems(mediaItemList);
        }

        this.mViewCommands.afterApply(setItemsCommand);
    }

    @Override
    public void addNewItem(MediaItem mediaItem) {
        MediaCatalogView$$State.AddNewItemCommand addNewItemCommand
                = new MediaCatalogView$$State.AddNewItemCommand(mediaItem);
        this.mViewCommands.beforeApply(addNewItemCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (MediaCatalogView mViews : this.mViews) {
            mViews.addNewItem(mediaItem);
        }

        this.mViewCommands.afterApply(addNewItemCommand);
    }

    /**
     * Stores the list reference as given, so a replay shows whatever that list holds at replay
     * time.
     */
    public class SetItemsCommand extends ViewCommand<MediaCatalogView> {
        public final List<MediaItem> mediaItemList;

        SetItemsCommand(List<MediaItem> mediaItemList) {
            super("setItems", AddToEndSingleStrategy.class);
            this.mediaItemList = mediaItemList;
        }

        public void apply(MediaCatalogView mViewState) {
            mViewState.setItems(mediaItemList);
        }
    }

    public class AddNewItemCommand extends ViewCommand<MediaCatalogView> {
        public final MediaItem mediaItem;

        AddNewItemCommand(MediaItem mediaItem) {
            // SkipStrategy keeps this command out of the queue, so a view that attaches later
            // never sees this call.
            super("addNewItem", SkipStrategy.class);
            this.mediaItem = mediaItem;
        }

        public void apply(MediaCatalogView mViewState) {
            mViewState.addNewItem(mediaItem);
        }
    }
}
