/*
 * Sends one chat message to the chat service, either into an existing thread or as the first
 * message of a new chat. The Builder pairs a destination (Dest) with a message builder, and
 * build() hands image and file builders the thread id and local numbers when the thread is already
 * known. When onMessageReady is called with credentials, destination and message fields are merged
 * into one JSON body and posted to "messages". On success the server's copy is stored as the
 * thread's last message, any local pending copy with the same msgNum/localNum is removed, own read
 * state is advanced and change events are dispatched. On failure a pending copy is marked FAILED.
 * BackupFileImpl keeps an attachment copy in chat file storage under a generated name.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.sdk.data.database.model.DbChatMyLastRead;
import com.bellenor.sdk.data.database.model.DbChatReadReceipt;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonChatMessage;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.business.processes.SaveChatMessageProcess;
import com.bellenor.controller.business.processes.SaveChatThreadsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.controller.results.SendChatMessageResult;
import com.bellenor.db.schema.type.AttachmentType;
import com.bellenor.db.schema.type.ChatMessageStatus;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.model.persist.ChatFileStorage;
import com.bellenor.model.persist.DirStorage;
import com.bellenor.model.pojo.Mention;
import com.bellenor.utils.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SendChatMessageCommand extends ChatMessageCommand<SendChatMessageResult> {

    /**
     * Each message method replaces messageBuilder and each of thread()/startChat() replaces dest,
     * so the last call of each kind wins.
     */
    public static class Builder {

        private final String localId;
        /**
         * msgNum and localNum default to -1 with the one-argument constructor; together with the
         * thread they key the locally scheduled copy of the message.
         */
        private final int msgNum;
        private final int localNum;
        private Dest dest;
        private MessageBuilder messageBuilder;
        @SuppressWarnings("WeakerAccess")
        protected String groupId;
        private CompletionCallback<SendChatMessageResult> callback;

        public Builder(String localId) {
            this(-1, -1, localId);
        }

        public Builder(int msgNum, int localNum, String localId) {
            this.msgNum = msgNum;
            this.localNum = localNum;
            this.localId = localId;
        }

        /**
         * Throws IllegalStateException unless both a destination and a message were set. Keys go
         * to image and file builders only when dest has a non-empty thread gid, which is true only
         * for ExistChat, so a new chat's attachments get no keys.
         */
        public SendChatMessageCommand build(SessionController controller) {
            if (dest == null || messageBuilder == null) {
                throw new IllegalStateException("dest and message must be set before send");
            }
            if (!TextUtils.isEmpty(dest.getThreadGid())) {
                String threadGid = dest.getThreadGid();
                if (messageBuilder instanceof ImagesMessageBuilder) {
                    ((ImagesMessageBuilder) messageBuilder).keys(threadGid, msgNum, localNum);
                } else if (messageBuilder instanceof FileMessageBuilder) {
                    ((FileMessageBuilder) messageBuilder).keys(threadGid, msgNum, localNum);
                }
            }
            SendChatMessageCommand command = new SendChatMessageCommand(controller, dest, messageBuilder, msgNum, localNum, localId);
            command.setCompletionCallback(callback);
            return command;
        }

        public Builder callback(CompletionCallback<SendChatMessageResult> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * A null campaign falls back to a plain text message with no mentions; post() and
         * bellenor(String, Bellenor) follow the same rule.
         */
        public Builder campaign(String text, ChatMessage.Campaign campaign) {
            if (campaign != null) {
                messageBuilder = new CampaignMessage(text, campaign.getId());
            } else {
                messageBuilder = new TextMessage(text, null);
            }
            return this;
        }

        public Builder cashback(String text) {
            messageBuilder = new CashbackMessage(text);
            return this;
        }

        public Builder file(String caption, String text, List<Mention> mentions, String fileUrl, String fileTitle, AttachmentType type, String mimeType) {
            messageBuilder = new FileMessageBuilder(caption, text, mentions, fileUrl, fileTitle, type, mimeType);
            return this;
        }

        /**
         * With a null file the caption is dropped and a text message with the given mentions is
         * built instead.
         */
        public Builder file(String caption, String text, List<Mention> mentions, ChatMessage.File file) {
            if (file != null) {
                messageBuilder = new FileMessageBuilder(caption, text, mentions, file.getUrl(), file.getTitle(), file.getType(), file.getMimeType());
            } else {
                messageBuilder = new TextMessage(text, mentions);
            }
            return this;
        }

        public Builder fjordkraft(String text) {
            messageBuilder = new FjordkraftMessage(text);
            return this;
        }

        public Builder image(String caption, String text, List<Mention> mentions, String imageUrl, int width, int height) {
            messageBuilder = new ImagesMessageBuilder(caption, text, mentions).addImage(imageUrl, width, height);
            return this;
        }

        public Builder image(String caption, String text, List<Mention> mentions, ChatMessage.Image image) {
            if (image != null) {
                messageBuilder = new ImagesMessageBuilder(caption, text, mentions).addImage(image);
            } else {
                messageBuilder = new TextMessage(text, mentions);
            }
            return this;
        }

        /**
         * A null or empty list gives a text message rather than an image message with no images.
         */
        public Builder images(String caption, String text, List<Mention> mentions, List<ChatMessage.Image> images) {
            if (images != null && !images.isEmpty()) {
                messageBuilder = new ImagesMessageBuilder(caption, text, mentions).addImages(images);
            } else {
                messageBuilder = new TextMessage(text, mentions);
            }
            return this;
        }

        public Builder post(String text, ChatMessage.Post post) {
            if (post != null) {
                messageBuilder = new PostMessage(text, post.getId());
            } else {
                messageBuilder = new TextMessage(text, null);
            }
            return this;
        }

        public Builder bellenor(String text, String bellenorId) {
            messageBuilder = new BellenorMessage(text, bellenorId);
            return this;
        }

        public Builder bellenor(String text, ChatMessage.Bellenor bellenor) {
            if (bellenor != null) {
                messageBuilder = new BellenorMessage(text, bellenor.getId());
            } else {
                messageBuilder = new TextMessage(text, null);
            }
            return this;
        }

        public Builder startChat(String groupGid, Collection<String> memberGids, boolean forceGroupMessage) {
            this.dest = new NewChat(groupGid, memberGids, forceGroupMessage);
            return this;
        }

        @Deprecated
        public Builder silent() {
            return this;
        }

        public Builder text(String text, List<Mention> mentions) {
            messageBuilder = new TextMessage(text, mentions);
            return this;
        }

        public Builder thread(String threadGid) {
            this.dest = new ExistChat(threadGid);
            return this;
        }

    }

    /*package*/ interface Dest {
        /**
         * Adds the addressing fields of the request to the JSON body before the message fields are
         * added.
         */
        void fillIn(JsonObject body);

        /**
         * Null when the thread does not exist yet, which turns off every local lookup keyed by
         * thread.
         */
        String getThreadGid();

        /**
         * Called after the server answers, with the thread gid taken from the returned message;
         * returns null when nothing is saved locally.
         */
        ChatThread saveAsThread(String threadGid);
    }

    /*package*/ static class NewChat implements Dest {

        private final String groupGid;
        private final Set<String> recipients;
        private final boolean forceGroupMessage;

        /**
         * Copies into a set, so duplicates and the user's own profile gid are dropped; for example
         * {A, self, A} becomes {A}. A null collection throws NullPointerException from the HashSet
         * constructor.
         */
        public NewChat(String groupGid, Collection<String> recipients, boolean forceGroupMessage) {
            this.groupGid = groupGid;
            this.recipients = new HashSet<>(recipients);
            this.recipients.remove(Self.getProfileGid());
            this.forceGroupMessage = forceGroupMessage;
        }

        @Override
        public void fillIn(JsonObject body) {
            body.addProperty("groupId", groupGid);
            // One recipient without forceGroupMessage gives "recipient": "A"; two or more, none,
            // or a forced group all give a "recipients" array.
            if (recipients.size() == 1 && !forceGroupMessage) {
                body.addProperty("recipient", recipients.iterator().next());
            } else {
                JsonArray array = new JsonArray();
                for (String s : recipients) {
                    array.add(s);
                }
                body.add("recipients", array);
            }
        }

        @Override
        public String getThreadGid() {
            return null;
        }

        @Override
        public ChatThread saveAsThread(String threadGid) {
            // Self is added back so the stored thread's member set includes the sender, which the
            // request body leaves out.
            Set<String> availableMembers = new HashSet<>(recipients);
            availableMembers.add(Self.getProfileGid());
            return SaveChatThreadsProcess.saveThread(threadGid, groupGid, availableMembers);
        }

    }

    /*package*/ static class ExistChat implements Dest {

        private final String threadGid;

        public ExistChat(String threadGid) {
            this.threadGid = threadGid;
        }

        @Override
        public void fillIn(JsonObject body) {
            body.addProperty("chatId", threadGid);
        }

        @Override
        public String getThreadGid() {
            return threadGid;
        }

        @Override
        public ChatThread saveAsThread(String threadGid) {
            // Returning null makes onChatRequestSuccess skip saving the thread and marking
            // profiles.
            return null;
        }

    }

    /**
     * Also used as the request name passed to chatPost.
     */
    private static final String TAG = "SendChatMessage";

    private final Dest dest;
    private final int msgNum;
    private final int localNum;
    private final String localId;

    private SendChatMessageCommand(SessionController controller, Dest dest, MessageBuilder builder, int msgNum, int localNum, String localId) {
        super(controller, builder);
        this.dest = dest;
        this.msgNum = msgNum;
        this.localNum = localNum;
        this.localId = localId;
    }

    /**
     * An empty gid returns false without a DB lookup, so a new chat never has a scheduled copy
     * before the server replies.
     */
    private boolean isMessageScheduled(String threadGid) {
        if (TextUtils.isEmpty(threadGid)) {
            return false;
        }
        return ChatDaos.getMessageDao().getMessage(threadGid, msgNum, localNum) != null;
    }

    @Override
    protected void onFailed(BellenorError error) {
        // Only ExistChat has a thread gid, so a failed new chat changes no local row. Any
        // Throwable is swallowed so super.onFailed still receives the error.
        try {
            String threadGid = dest.getThreadGid();
            if (!TextUtils.isEmpty(threadGid) && isMessageScheduled(threadGid)) {
                // The event is dispatched only when at least one row actually changed status.
                if (ChatDaos.getMessageDao().updateMessageStatus(threadGid, msgNum, localNum, com.bellenor.sdk.domain.model.chat.ChatMessageStatus.FAILED) > 0) {
                    dispatchEvent(new ChatMessagesChangedEvent(threadGid));
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        super.onFailed(error);
    }

    private void onChatRequestSuccess(HttpResponse response) {
        // A null entity from the response JSON ends in notifyFailure with code 8.
        final ChatMessage message = JsonChatMessage.toEntity(response.json());
        if (message != null) {
            // The server copy gets the caller's localId so it can be matched to the message the
            // caller created.
            message.setLocalId(localId);
            final String threadGid = message.getThreadGid();
            // Checked before the pending copy is deleted below, because afterwards the lookup
            // would always find nothing.
            boolean isMessageScheduled = isMessageScheduled(threadGid);
            ChatThread thread = dest.saveAsThread(threadGid);
            if (thread != null) {
                // The workflow process is started only when at least one profile of the new thread
                // was marked dirty.
                if (MarkDirtyProfilesProcess.markForChatThreads(Collections.singletonList(thread)) > 0) {
                    getController().activateWorkflowProcess(22);
                }
            }
            // Sending into a thread always clears its archived flag locally.
            ChatDaos.getThreadDao().markAsArchived(threadGid, false);
            // The pending local copy is removed so that only the server copy saved next remains.
            if (isMessageScheduled) {
                ChatDaos.getMessageDao().deleteMessage(threadGid, this.msgNum, this.localNum);
            }
            if (Logger.isEnabled()) {
                Logger.logi(TAG, "message sent, msgNum: " + message.getMsgNum() + ", localNum: " + message.getLocalNum() + ", localId: " + message.getLocalId());
            }
            SaveChatMessageProcess.saveLastMessage(message, true);
            // Own last-read mark and own read receipt both move to the new message number, so the
            // sender's message is recorded as read by the sender.
            ChatDaos.getMyLastReadDao().upsert(new DbChatMyLastRead(threadGid, message.getMsgNum(), true));
            ChatDaos.getReadReceiptDao().upsert(Collections.singletonList(new DbChatReadReceipt(threadGid, Self.getProfileGid(), message.getMsgNum())));
            dispatchEvent(new ChatThreadChangedEvent(threadGid, 4));
            dispatchEvent(new ChatMessagesChangedEvent(threadGid));
            // The result carries the original local msgNum/localNum next to the server message,
            // letting the caller match the two.
            notifySuccess(new SendChatMessageResult(this.msgNum, this.localNum, message));
        } else {
            notifyFailure(8, "invalid json response");
        }
    }

    @Override
    protected void onMessageReady(Message message, String username, String password, boolean oauth) {
        // Destination fields go in first and message fields second; since JsonObject replaces a
        // member with the same name, a clashing key takes the message's value.
        JsonObject body = new JsonObject();
        dest.fillIn(body);
        message.fillIn(body);
        if (Logger.isEnabled()) {
            Logger.logi(TAG, "send message, msgNum: " + this.msgNum + ", localNum: " + this.localNum + ", localId: " + this.localId);
        }
        HttpRequest.Builder builder = chatPost(TAG, "messages");
        builder.body(body);
        // Both outcomes arrive through this callback: failure is passed on unchanged, success goes
        // to onChatRequestSuccess.
        sendChatRequest(builder, username, password, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                onChatRequestSuccess(response);
            }
        });
    }

    /**
     * The generated file name lives only in this instance, so a new instance for the same message
     * starts with no name and makes a new one.
     */
    static class BackupFileImpl implements BackupFile {
        private final ChatMessage.Keys messageKeys;
        private final AttachmentType type;
        private volatile String backupFile;

        public BackupFileImpl(String threadGid, int msgNum, int localNum, AttachmentType type) {
            this.messageKeys = new ChatMessage.Keys(threadGid, msgNum, localNum);
            this.type = type;
        }

        private String getBackupFile() {
            // The SDK's chat table has no backup_file column, so the name is kept by this instance.
            return backupFile;
        }

        private void saveBackupFile(String file) {
            backupFile = file;
        }

        /**
         * The first call makes a random UUID name with the extension guessed from type and keeps
         * it; later calls reuse that name. If type is null or no extension is guessed, no name is
         * stored.
         */
        @Override
        public Uri backup(Uri source) {
            String file = getBackupFile();
            if (TextUtils.isEmpty(file)) {
                if (type != null) {
                    String extension = type.guessFileExtension();
                    if (!TextUtils.isEmpty(extension)) {
                        file = UUID.randomUUID().toString() + '.' + extension;
                        saveBackupFile(file);
                    }
                }
            }
            DirStorage storage = ChatFileStorage.getInstance();
            // An existing file is returned as is, so the source is copied only once; a failed save
            // returns null.
            if (storage.exists(file) || storage.save(file, source)) {
                return storage.getUri(file);
            } else {
                return null;
            }
        }

        /**
         * The name is cleared after deleting, so the next backup() makes a fresh name and copies
         * the source again.
         */
        @Override
        public void delete() {
            String file = getBackupFile();
            if (!TextUtils.isEmpty(file)) {
                ChatFileStorage.getInstance().delete(file);
                saveBackupFile(null);
            }
        }

        @Override
        public Uri exists() {
            // Returns the stored file's Uri, or null when storage reports it missing.
            String file = getBackupFile();
            DirStorage storage = ChatFileStorage.getInstance();
            return storage.exists(file) ? storage.getUri(file) : null;
        }
    }
}
