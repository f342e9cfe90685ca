/*
 * Post-specific metadata whose getType always reports POST and which carries a post id string.
 */
package com.bellenor.model.pojo;

import androidx.annotation.Keep;

@Keep
public class PostMetadata extends Metadata {

  private String postId;

  @Override
  public Type getType() {
    return Type.POST;
  }

  public String getPostId() {
    return postId;
  }

  public void setPostId(String postId) {
    this.postId = postId;
  }

}
