/*
 * Holds one titled section of top-level replies for the comment adapter. The reply list starts
 * empty and the title starts null.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.TopLevelPostReply;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子评论项目
 */
final class PostCommentGroup {
  String title;
  List<TopLevelPostReply> replies;

  PostCommentGroup() {
    this.replies = new ArrayList<TopLevelPostReply>();
  }
}
