/*
 * Declares what the community view asks of its presenter: starting and refreshing the screen,
 * paging and reloading topics, per-topic actions, forwarding of clicks and activity results, and
 * teardown.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.presenter;

import android.content.Intent;

public interface CommunityPresenter {

    void start();

    void loadMore();

    void search(String page);

    void refreshTopics();

    void loadNextPage();

    void deleteTopic(String tribe_id, String topic_id);

    void likeTopic(String tribe_id, String topic_id);

    void showTopic(String tribe_id, String topic_id);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onViewClick(int view_id);

    void refresh();

    void destroy();

}
