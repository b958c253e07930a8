package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter;

import android.content.Intent;

/**
 * Drives the enterprise tribe page. Each result reaches the view through one showData call tagged
 * with a TYPE_ code.
 */
public interface EnterprisePresenter {

  void start(String type);

  void loadMembers();

  void loadUserTopic();

  void loadUnreadCount();

  void uploadBackground(String path);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void loadTribeInfo(String id);

  void removeMember(String id);

  void refresh();

  void loadNextPage();

  void reloadMembers();

  void loadTopicDetail(String topicId);

  void deleteTopic(String tropicId, String id);

  void onViewClick(int id);

  void onResume();
}
