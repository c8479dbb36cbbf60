/*
 * Common abstract base for entries of a multi-item list adapter; it adds no members.
 */
package app.story;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class MultiItemEntityBase implements MultiItemEntity {}
