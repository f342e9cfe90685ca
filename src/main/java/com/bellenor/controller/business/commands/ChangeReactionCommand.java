/*
 * Applies an emoji reaction change to one entity at once in memory and then syncs it with the
 * server. onExecute records the pending emoji in the shared ReactionChanges, publishes an event
 * with the locally changed reactions, and queues a delegate command on a sync executor keyed by
 * entity. The delegate sends the latest pending emoji, saves the server timestamp through the
 * adapter, and sends again while the pending emoji differs from the one just sent. finish then
 * clears the pending entry and publishes the reactions loaded from storage. Adapter binds the work
 * to a concrete entity type, and ReactionSaver offers a shared save into one database column.
 */
package com.bellenor.controller.business.commands;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.converters.ReactionsConverter;
import com.bellenor.model.memory.ReactionChanges;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.utils.JsonUtils;

import java.util.Collections;

/**
 * 修改消息反应的控制器指令模版
 *
 * @param <EntityKeyType> 反应实体的 Key 类型
 */
public abstract class ChangeReactionCommand<EntityKeyType> extends BaseCommand<Void> {

    /**
     * Binds one entity key and a target emoji to the shared pending-change store; a null emoji
     * becomes empty, which createRequestBuilder turns into a removal request.
     */
    public static abstract class Adapter<EntityKeyType> {

        private final ReactionChanges<EntityKeyType> memoryChanges;

        private final EntityKeyType entityKey;

        /**
         * Not final because DefaultDelegateCommand overwrites it with the latest pending emoji
         * before each request.
         */
        private String emoji;

        public Adapter(@NonNull ReactionChanges<EntityKeyType> memoryChanges,
                       EntityKeyType entityKey, @Nullable String emoji) {
            this.memoryChanges = memoryChanges;
            this.entityKey = entityKey;
            this.emoji = (emoji == null) ? "" : emoji;
        }

        /**
         * 创建反应修改请求（SetReaction），或取消反应修改请求（RemoveReaction）
         *
         * @return 修改的请求生成器
         */
        @NonNull
        public HttpRequest.Builder createRequestBuilder() {
            // A non-empty emoji is sent in a JSON body under the value key with PUT; an empty one
            // sends a DELETE with no body. Both use the adapter's path.
            if (!TextUtils.isEmpty(emoji)) {
                JsonObject body = JsonUtils.toJsonObject(new String[]{"value", emoji});
                return HttpRequest.Builder.put("SetReaction").path(getRequestPath()).body(body);
            }

            return HttpRequest.Builder.delete("RemoveReaction").path(getRequestPath());
        }

        /**
         * 获取要修改的表情
         *
         * @return 要修改的表情
         */
        @NonNull
        public String getEmoji() {
            return emoji;
        }

        public EntityKeyType getEntityKey() {
            return entityKey;
        }

        @NonNull
        public ReactionChanges<EntityKeyType> getMemoryChanges() {
            return memoryChanges;
        }

        /**
         * 需要修改的实体响应请求的路径
         *
         * @return 请求路径
         */
        @NonNull
        public abstract String getRequestPath();

        /**
         * 基于实体更新反应并保存
         *
         * @param timestamp 更新后的反应时间戳
         * @return 是否更新成功
         */
        public abstract boolean saveReaction(long timestamp);

        @Nullable
        public abstract Reactions loadReactions();

        /**
         * 根据反应数据创建数据模型更新事件
         *
         * @param reactions 待修改的反应
         * @return 数据模型更新事件
         */
        @NonNull
        public abstract Event createReactionEvent(Reactions reactions);

    }

    /**
     * Does the network part of a change. It is built by createDelegateCommand and run through the
     * sync executor under the entity key, sharing the outer command's adapter.
     */
    private static class DefaultDelegateCommand<EntityKeyType> extends BaseCommand<Void> {

        private final Adapter<EntityKeyType> mAdapter;

        public DefaultDelegateCommand(@NonNull SessionController c, @NonNull Adapter<EntityKeyType> adapter) {
            super(c);

            this.mAdapter = adapter;
        }

        /**
         * Clears the pending entry before reloading, so the event reflects stored reactions and
         * not the in-memory change. The event is dispatched on success and on failure alike, so
         * observers see the stored state even after a rejected request.
         */
        private void finish(@Nullable BellenorError error) {
            mAdapter.getMemoryChanges().removeChangingReaction(mAdapter.getEntityKey());
            dispatchEvent(mAdapter.createReactionEvent(mAdapter.loadReactions()));
            if (error != null) {
                notifyFailure(error);
            } else {
                notifySuccess();
            }
        }

        private void postChange(@NonNull String emoji) {
            // The adapter takes the given emoji, so the request and the save after the response
            // use it; it is also used for the comparison after the response.
            mAdapter.emoji = emoji;
            HttpRequest request = mAdapter.createRequestBuilder().build();

            // On failure the pending entry is dropped without retrying, even if a newer emoji was
            // queued.
            enqueue(request, new AsyncHttpSender.HttpCallback() {
                @Override
                public void onFailure(@NonNull BellenorError error) {
                    // 请求失败，结束操作并返回错误
                    DefaultDelegateCommand.this.finish(error);
                }

                @Override
                public void onResponse(@NonNull HttpResponse response) {
                    // 保存反应
                    mAdapter.saveReaction(parseReactionTimestamp(response));
                    // Example: the user picks A, then B before A's response arrives. The pending
                    // entry is now B, which differs from A, so B is posted next. When B's response
                    // arrives the entry is still B, and the chain finishes.
                    String changingReaction = mAdapter.getMemoryChanges().getChangingReaction(mAdapter.getEntityKey());
                    if (changingReaction != null && !changingReaction.equals(emoji)) {
                        DefaultDelegateCommand.this.postChange(changingReaction);
                    } else {
                        DefaultDelegateCommand.this.finish(null);
                    }
                }
            });
        }

        @Override
        protected void onExecute() {
            // The entry can already be gone if an earlier delegate for this key sent it and
            // cleared it in finish; then there is nothing left to send.
            String changingReaction = mAdapter.getMemoryChanges().getChangingReaction(mAdapter.getEntityKey());
            if (changingReaction != null) {
                postChange(changingReaction);
            } else {
                notifySuccess();
            }
        }
    }

    /**
     * Shared save path: reloads the entity's reactions, applies the emoji for the current profile
     * with the server timestamp, converts the result to its column format and writes that one
     * column.
     */
    public static abstract class ReactionSaver<EntityKeyType> {

        /**
         * 保存反应数据的列名
         *
         * @return 保存反应数据的列名
         */
        @NonNull
        protected abstract String getReactionColumn();

        /**
         * 获取实体的反应数据
         *
         * @return 实体的反应数据
         */
        @Nullable
        protected abstract Reactions loadReactions();

        /**
         * 更新反应实体
         *
         * @param entityKey     待更新的 Key
         * @param reactionValue 通过反应和时间戳拼接好作为数据的ContentValues
         * @return 是否更新成功
         */
        protected abstract boolean updateEntity(@NonNull EntityKeyType entityKey, @NonNull ContentValues reactionValue);

        /**
         * 保存反应的表情
         *
         * @param emoji     新增的反应
         * @param timestamp 新增反应的时间戳
         * @return 是否更新成功
         */
        public boolean save(@NonNull EntityKeyType entityKey, @NonNull String emoji, long timestamp) {
            Reactions entityReactions = loadReactions();
            if (entityReactions != null) {
                Reactions saving = entityReactions.change(emoji, Me.getProfileId(), timestamp);
                // Capacity 1 because only the reaction column is written.
                ContentValues reactionValue = new ContentValues(1);
                reactionValue.put(getReactionColumn(), ReactionsConverter.Companion.getInstance().convertEntityToDbField(saving));
                return updateEntity(entityKey, reactionValue);
            } else {
                // No stored reaction data means nothing to change, so nothing is written.
                return false;
            }
        }

    }

    protected final Adapter<EntityKeyType> mAdapter;

    public ChangeReactionCommand(@NonNull SessionController c, @NonNull Adapter<EntityKeyType> adapter) {
        super(c);

        this.mAdapter = adapter;
    }

    /**
     * 解析反应操作返回的反应修改时间
     *
     * @param response 网络请求的结果
     * @return 反应修改时间
     */
    protected static long parseReactionTimestamp(@NonNull HttpResponse response) {
        // Falls back to the current server time when the body is not a JSON object or lacks a
        // non-null value. For example, a body with value 1700 yields 1700, while an empty object
        // yields the server time.
        long timestamp = com.bellenor.Runtime.serverTimeMillis();
        JsonElement element = response.json();
        if (element.isJsonObject()) {
            JsonElement opt = element.getAsJsonObject().get("value");
            if (opt != null && !opt.isJsonNull()) {
                timestamp = opt.getAsLong();
            }
        }
        return timestamp;
    }

    /**
     * Protected so a subclass can supply another delegate; the default reuses this command's
     * adapter.
     */
    protected BaseCommand<Void> createDelegateCommand() {
        return new DefaultDelegateCommand<>(getController(), mAdapter);
    }

    @Override
    protected void onExecute() {
        EntityKeyType entityKey = mAdapter.getEntityKey();
        // Without a key neither the pending store nor the per-key executor can be used, so the
        // command fails early.
        if (entityKey == null) {
            notifyFailure(12, "null key");
            return;
        }
        ReactionChanges<EntityKeyType> memoryChanges = mAdapter.getMemoryChanges();
        String value = memoryChanges.getChangingReaction(entityKey);
        // Tapping the emoji that is already pending succeeds at once, since a delegate for this
        // key is already set to send it.
        if (value != null && value.equals(mAdapter.getEmoji())) {
            // 对本方案，相同的反应不会再循环提交请求
            notifySuccess();
            return;
        }
        // 记录待修改反应
        String newReaction = mAdapter.getEmoji();
        // The timestamp returned for the pending entry also stamps the in-memory change, so both
        // carry the same time.
        long timestamp = memoryChanges.addChangingReaction(entityKey, newReaction);
        // 修改最新的反应数据
        Reactions entityReactions = mAdapter.loadReactions();
        Reactions reactions;
        // With no stored reactions, an empty Reactions is published instead of applying the
        // change.
        if (entityReactions == null) {
            reactions = new Reactions(Collections.emptyList());
        } else {
            reactions = entityReactions.change(newReaction, Me.getProfileId(), timestamp);
        }
        // 发送事件通知反应数据已更新
        dispatchEvent(mAdapter.createReactionEvent(reactions));
        // 在同步执行器中按实体 Key 串行执行委托指令
        getController().getWorkExecutor().<EntityKeyType, Void>getSyncExecutor(this.getClass()).execute(entityKey, new CompletionCallback<Void>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                ChangeReactionCommand.this.notifyFailure(error);
            }

            @Override
            public void onSuccess(Void v) {
                ChangeReactionCommand.this.notifySuccess();
            }
        }, this::createDelegateCommand);
    }
}
