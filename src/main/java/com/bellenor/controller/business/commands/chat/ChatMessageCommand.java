/*
 * Builds the JSON body of outgoing chat messages and, when a message points at local files or
 * images, uploads them first. A command's onExecute asks its MessageBuilder for a ready Message
 * through buildSync; if that returns null, buildAsync uploads the content, rewrites the message's
 * URLs, updates the stored message row when keys were given, and returns the message through a
 * MessageBuilderListener. Both paths end in onMessageReady, where a subclass can call
 * Message.fillIn to write the fields onto a JsonObject. The simple message kinds extend
 * BaseMessage, which is complete when constructed and so serves as its own builder.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.sdk.data.database.model.DbChatMessage;
import com.bellenor.sdk.domain.model.chat.ChatAttachment;
import com.bellenor.sdk.domain.model.chat.ChatImage;
import com.bellenor.sdk.domain.model.chat.ChatImages;
import com.bellenor.sdk.domain.model.upload.StorageContext;
import com.bellenor.sdk.mapper.AttachmentMapperKt;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.SessionWork;
import com.bellenor.controller.business.commands.PrepareImagesCommand;
import com.bellenor.controller.business.commands.files.UploadFileCommand;
import com.bellenor.controller.business.json.JsonChatMessage;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.db.schema.type.AttachmentType;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.model.Persistence;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.pojo.Mention;
import com.bellenor.model.pojo.UploadedFile;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatMessageCommand<T> extends ChatCommand<T>
{
  /**
   * Source of the message to send, which is either ready at once or still needs uploads.
   */
  private final MessageBuilder messageBuilder;


  public ChatMessageCommand(SessionController controller, MessageBuilder messageBuilder)
  {
    super(controller);
    this.messageBuilder = messageBuilder;
  }


  @Override
  protected void onExecute(String sessionUrl, String sessionAuth)
  {
    // A non-null result means no upload is needed, so the message is passed on within this call
    // with built set to false.
    Message message = messageBuilder.buildSync();
    if (message != null)
    {
      onMessageReady(message, sessionUrl, sessionAuth, false);
    }
    else
    {
      // the message needs uploads before it can be sent
      messageBuilder.buildAsync(getController(), new MessageBuilderListener()
      {
        @Override
        public void onBuildMessageSuccess(Message builtMessage)
        {
          // On this path built is true, marking that the message went through buildAsync before it
          // arrived.
          ChatMessageCommand.this.onMessageReady(builtMessage, sessionUrl, sessionAuth, true);
        }


        @Override
        public void onBuildMessageFailure(BellenorError err)
        {
          // A failed build ends the command with the builder's error, and onMessageReady is not
          // called.
          ChatMessageCommand.this.notifyFailure(err);
        }
      });
    }
  }


  /**
   * Receives the finished message; built is false when buildSync supplied it and true when
   * buildAsync did.
   */
  protected abstract void onMessageReady(Message message, String sessionUrl, String sessionAuth, boolean built);


  /**
   * ALWAYS makes a copy before the upload and sends the copy; FAILURES_ONLY makes a copy only
   * after an upload straight from the source has failed.
   */
  public enum BackupMode
  {
    ALWAYS, FAILURES_ONLY
  }


  /**
   * exists returns the URI of a copy that is already present, or null; backup copies the given URI
   * and returns the copy's URI; delete removes the copy.
   */
  public interface BackupFile
  {
    Uri exists();


    @NonNull
    Uri backup(@NonNull Uri fileUri);


    void delete();

  }


  /**
   * buildSync returns the message when nothing needs uploading and null otherwise; buildAsync does
   * the remaining work and reports the result to the listener.
   */
  interface MessageBuilder
  {
    void buildAsync(SessionController controller, MessageBuilderListener listener);


    @Nullable
    Message buildSync();
  }


  interface MessageBuilderListener
  {
    void onBuildMessageSuccess(Message message);


    void onBuildMessageFailure(BellenorError err);
  }


  interface Message
  {
    void fillIn(@NonNull JsonObject root);
  }


  static abstract class BaseMessage implements Message, MessageBuilder
  {
    private String              text;
    private List<Mention>       mentions;


    public BaseMessage(String text, List<Mention> mentions)
    {
      this.text = text;
      this.mentions = mentions;
    }


    @Override
    public void fillIn(@NonNull JsonObject root)
    {
      // Null or empty text leaves the "text" key out entirely.
      if (!TextUtils.isEmpty(text))
      {
        root.addProperty("text", text);
      }

      ChatMessageType type= getType();

      if (type != null)
      {
        // The type is written as the enum constant's name, e.g. "TEXT" for a TextMessage.
        root.addProperty("type", type.name());
      }

      // The mentions are written only when there is at least one.
      if (mentions != null && !mentions.isEmpty())
      {
        JsonChatMessage.addNotifications(root, mentions);
      }
    }


    @Override
    public void buildAsync(SessionController controller, MessageBuilderListener listener)
    {
      // The message is already complete, so the listener is told at once on the calling thread.
      listener.onBuildMessageSuccess(this);
    }


    @Nullable
    @Override
    public Message buildSync()
    {
      return this;
    }


    public List<Mention> getMentions()
    {
      return mentions;
    }


    public String getText()
    {
      return text;
    }


    @Nullable
    public abstract ChatMessageType getType();


  }


  static class TextMessage extends BaseMessage
  {
    public TextMessage(String text, List<Mention> mentions)
    {
      super(text, mentions);
    }


    @Nullable
    @Override
    public ChatMessageType getType()
    {
      return ChatMessageType.TEXT;
    }


  }


  /**
   * Cashback, campaign, post, Fjordkraft and bellenor messages pass null mentions, so they never
   * write mention data.
   */
  static class CashbackMessage extends BaseMessage
  {
    public CashbackMessage(String text)
    {
      super(text, null);
    }


    @Nullable
    @Override
    public ChatMessageType getType()
    {
      return ChatMessageType.CASHBACK;
    }


  }


  static class CampaignMessage extends BaseMessage
  {
    private final String campaignGid;


    public CampaignMessage(String text, String campaignGid)
    {
      super(text, null);
      this.campaignGid = campaignGid;
    }


    @Nullable
    @Override
    public ChatMessageType getType()
    {
      return ChatMessageType.CAMPAIGN;
    }


    @Override
    public void fillIn(@NonNull JsonObject root)
    {
      super.fillIn(root);
      // The campaign is sent as a nested object holding only its id, and is left out when the id
      // is empty.
      if (!TextUtils.isEmpty(campaignGid))
      {
        root.add("campaign", JsonUtils.toJsonObject(new String[] {"id", campaignGid}));
      }
    }


  }


  static class PostMessage extends BaseMessage
  {
    private final String postGid;


    public PostMessage(String text, String postGid)
    {
      super(text, null);
      this.postGid = postGid;
    }


    @Nullable
    @Override
    public ChatMessageType getType()
    {
      return ChatMessageType.POST;
    }


    @Override
    public void fillIn(@NonNull JsonObject root)
    {
      super.fillIn(root);
      // The post is sent as a nested object holding only its id, and is left out when the id is
      // empty.
      if (!TextUtils.isEmpty(postGid))
      {
        root.add("post", JsonUtils.toJsonObject(new String[] {"id", postGid}));
      }
    }


  }


  static class FjordkraftMessage extends BaseMessage
  {
    public FjordkraftMessage(String text)
    {
      super(text, null);
    }


    @Nullable
    @Override
    public ChatMessageType getType()
    {
      return ChatMessageType.FJORDKRAFT;
    }


  }


  static class BellenorMessage extends BaseMessage
  {
    private final String bellenorGid;


    public BellenorMessage(String text, String bellenorGid)
    {
      super(text, null);
      this.bellenorGid = bellenorGid;
    }


    @Nullable
    @Override
    public ChatMessageType getType()
    {
      return ChatMessageType.BELLENOR;
    }


    @Override
    public void fillIn(@NonNull JsonObject root)
    {
      super.fillIn(root);
      if (!TextUtils.isEmpty(bellenorGid))
      {
        // The bellenor is sent as a nested object holding only its id. It is omitted when the id is
        // empty.
        root.add("bellenor", JsonUtils.toJsonObject(new String[] {"id", bellenorGid}));
      }
    }


  }


  static class ImagesMessage extends BaseMessage
  {
    /**
     * Created empty and filled through addImage; the list order gives each image the index that
     * ImagesMessageBuilder uses when it uploads.
     */
    private final ChatMessage.Images   images;


    public ImagesMessage(String text, List<Mention> mentions)
    {
      super(text, mentions);
      this.images = new ChatMessage.Images();
    }


    @Nullable
    @Override
    public ChatMessageType getType()
    {
      return ChatMessageType.IMAGES;
    }


    @Override
    public void fillIn(@NonNull JsonObject root)
    {
      super.fillIn(root);

      // The "images" array is written even when the list is empty, so an empty message carries []
      // instead of no key.
      JsonArray imagesField = new JsonArray();
      for (ChatMessage.Image image : images)
      {
        JsonObject imageField = new JsonObject();
        imageField.addProperty("url", image.getUrl());
        imageField.addProperty("width", image.getWidth());
        imageField.addProperty("height", image.getHeight());
        imagesField.add(imageField);
      }
      root.add("images", imagesField);
    }


    public ChatMessage.Images getImages()
    {
      return images;
    }


    /**
     * The object is stored as given, so ImagesMessageBuilder later changes its URL and size in
     * place.
     */
    public void addImage(ChatMessage.Image image)
    {
      images.add(image);
    }


    public void addImage(String url, int width, int height)
    {
      images.add(new ChatMessage.Image(url, width, height));
    }


  }


  /**
   * Uploads one local attachment, possibly through a backup copy, and then hands on the
   * FileMessage with the server's URL and type.
   */
  static class FileMessageBuilder implements MessageBuilder
  {
    private final String        TAG = "FileMessageBuilder";
    private final FileMessage   fileMessage;
    private String              groupGid;

    /**
     * Set by the fluent setters and read by buildAsync and its upload callbacks; the callbacks
     * take local copies of the backup fields first.
     */
    private volatile ChatMessage.Keys   keys;
    private volatile BackupFile         backupFile;
    private volatile BackupMode         backupMode;


    public FileMessageBuilder(String groupGid, String text, List<Mention> mentions, String url, String title, AttachmentType fileType, String mimeType)
    {
      this.fileMessage = new FileMessage(text, mentions, url, title, fileType, mimeType);
      this.groupGid = groupGid;
    }


    /**
     * Rewrites the stored message row so that it points at the uploaded file, keeping the row's
     * status and title and changing only the URL and type. It does nothing when no keys were given
     * or no row matches.
     */
    private void saveFile(String url, AttachmentType type)
    {
      ChatMessage.Keys keys = this.keys;
      if (keys != null)
      {
        // The key values in order: thread gid, msg num, local num.
        Object[] key = keys.selectionArgs();
        DbChatMessage chatMsg = ChatDaos.getMessageDao().getMessage((String) key[0], (Integer) key[1], (Integer) key[2]);
        if (chatMsg != null)
        {
          // A row whose content is not an attachment is left unchanged.
          ChatAttachment fileData = chatMsg.getContent() instanceof ChatAttachment ? (ChatAttachment) chatMsg.getContent() : null;
          if (fileData != null)
          {
            ChatDaos.getMessageDao().updateMessageStatusAndContent((String) key[0], (Integer) key[1], (Integer) key[2], chatMsg.getStatus(),
                new ChatAttachment(url, fileData.getTitle(), AttachmentMapperKt.toDomain(type)));
          }
        }
      }
    }


    public FileMessageBuilder keys(String threadGid, int msgNum, int localNum)
    {
      return keys(new ChatMessage.Keys(threadGid, msgNum, localNum));
    }


    public FileMessageBuilder keys(ChatMessage.Keys keys)
    {
      this.keys = keys;
      return this;
    }


    public FileMessageBuilder backupFile(BackupFile backupFile)
    {
      this.backupFile = backupFile;
      return this;
    }


    public FileMessageBuilder backupMode(BackupMode backupMode)
    {
      this.backupMode = backupMode;
      return this;
    }


    @Override
    public void buildAsync(SessionController controller, MessageBuilderListener listener)
    {
      final Uri sourceUri = Uri.parse(fileMessage.getUrl());
      Uri uploadUri = null;
      final BackupFile backupFile = this.backupFile;
      final BackupMode backupMode = this.backupMode;
      if (backupFile != null)
      {
        // An existing copy is uploaded in place of the source, whatever the mode.
        uploadUri = backupFile.exists();
        // Only ALWAYS makes a new copy before the upload; in FAILURES_ONLY mode nothing is copied
        // yet.
        if (uploadUri == null && backupMode == BackupMode.ALWAYS)
        {
          if (Logger.isEnabled()) { Logger.logd(TAG, "begin backup file: " + sourceUri); }

          uploadUri = backupFile.backup(sourceUri);

          if (Logger.isEnabled()) { Logger.logd(TAG, "end backup file: " + sourceUri + " >> " + backupFile); }
        }
      }
      // Without a backup, or in FAILURES_ONLY mode with no copy present, the source itself is
      // uploaded.
      if (uploadUri == null)
      {
        uploadUri = sourceUri;
      }
      // finalUri is the same object as sourceUri exactly when the source is uploaded, and both
      // callbacks use that reference comparison to tell which file was sent.
      final Uri finalUri = uploadUri;

      if (Logger.isEnabled()) { Logger.logd(TAG, "start sending file: " + finalUri); }

      UploadFileCommand command = new UploadFileCommand
          .Builder(controller, finalUri)
          .storageContext(StorageContext.group(groupGid))
          .uploadType(UploadType.ATTACHMENT)
          .uploadContext(UploadContext.GROUP)
          .uploadUsage(UploadUsage.CHAT_ATTACHMENT)
          .build();

      controller.getWorkExecutor().execute(command, new CompletionCallback<UploadedFile>()
      {

        @Override
        public void onFailure(@NonNull BellenorError err)
        {
          Logger.logw(TAG, "fail to send file: " + finalUri);

          // A copy is made only when the source was uploaded in FAILURES_ONLY mode; a failure
          // while sending an existing copy leaves that copy as it is. The failure is reported in
          // every case.
          if (finalUri == sourceUri && backupFile != null && backupMode == BackupMode.FAILURES_ONLY)
          {
            if (Logger.isEnabled()) { Logger.logd(TAG, "begin backup file: " + sourceUri); }

            Uri backupUri = backupFile.backup(sourceUri);

            if (Logger.isEnabled()) { Logger.logd(TAG, "end backup file: " + sourceUri + " >> " + backupUri); }
          }

          listener.onBuildMessageFailure(err);
        }


        @Override
        public void onSuccess(UploadedFile uploadedFile)
        {
          if (Logger.isEnabled()) { Logger.logd(TAG, "finish sending file: " + finalUri + " >> " + uploadedFile.url); }

          // The server's URL and the type derived from the uploaded media type replace the local
          // values.
          fileMessage.setUrl(uploadedFile.url);
          fileMessage.setFileType(AttachmentType.fromMimeType(uploadedFile.mediaType));

          // The stored row is updated before the listener is told, so the saved message already
          // holds the remote URL when onMessageReady runs.
          saveFile(fileMessage.getUrl(), fileMessage.getFileType());

          listener.onBuildMessageSuccess(fileMessage);

          // The copy is deleted only after a successful upload of that copy; when the source was
          // sent, no copy is deleted.
          if (finalUri != sourceUri && backupFile != null)
          {
            backupFile.delete();

            if (Logger.isEnabled()) { Logger.logw(TAG, "delete backup file: " + finalUri); }
          }
        }

      }, false);
    }


    @Nullable
    @Override
    public Message buildSync()
    {
      // The "http" prefix also matches "https"; any other URL, e.g. a local content URI, has to go
      // through buildAsync.
      if (fileMessage.getUrl().startsWith("http"))
      {
        return fileMessage;
      }
      else
      {
        return null;
      }
    }


    public FileMessage getFileMessage()
    {
      return fileMessage;
    }


  }


  /**
   * File attachment whose type and MIME type can each be derived from the other when only one is
   * set.
   */
  static class FileMessage extends BaseMessage
  {
      private String          url;
      private String          title;
      private AttachmentType  fileType;
      private String          mimeType;


      public FileMessage(String text, List<Mention> mentions, String url, String title, AttachmentType fileType, String mimeType)
      {
        super(text, mentions);
        this.url = url;
        this.title = title;
        this.fileType = fileType;
        this.mimeType = mimeType;
      }


      @Nullable
      @Override
      public ChatMessageType getType()
      {
        return ChatMessageType.FILE;
      }


      @Override
      public void fillIn(@NonNull JsonObject root)
      {
        super.fillIn(root);

        AttachmentType fileType = getFileType();
        String mediaType = getMimeType();

        JsonObject file= new JsonObject();
        // The "media" key is always written; type, media type and title are written only when
        // known.
        file.addProperty("media", url);

        if (fileType != null)
        {
          // The type is sent as its protocol integer, not as its name.
          file.addProperty("type", fileType.toProtocolInt());
        }

        if (mediaType != null)
        {
          file.addProperty("mediaType", mediaType);
        }

        if (title != null)
        {
          file.addProperty("title", title);
        }

        root.add("file", file);
      }


      public String getUrl()
      {
        return url;
      }


      public String getTitle()
      {
        return title;
      }


      public void setUrl(String url)
      {
        this.url = url;
      }


      public void setTitle(String title)
      {
        this.title = title;
      }


      /**
       * A stored type takes precedence; when it is null the type is derived from the MIME type,
       * and when both are null the result is null.
       */
      public AttachmentType getFileType()
      {
        AttachmentType fileType = this.fileType;
        if (fileType == null)
        {
          if (mimeType != null)
          {
            fileType = AttachmentType.fromMimeType(mimeType);
          }
        }
        return fileType;
      }


      public void setFileType(AttachmentType type)
      {
        this.fileType = type;
      }


      /**
       * A stored MIME type takes precedence; otherwise it comes from the file type, and null is
       * returned when both are null.
       */
      public String getMimeType()
      {
        String mimeType = this.mimeType;
        if (mimeType == null)
        {
          if (fileType != null)
          {
            mimeType = fileType.getMimeType();
          }
        }
        return mimeType;
      }


      public void setMimeType(String mediaType)
      {
        this.mimeType = mediaType;
      }


  }


  /**
   * Uploads local images and replaces each entry's URL, width and height with the values the
   * upload returns.
   */
  static class ImagesMessageBuilder implements MessageBuilder
  {
    private final ImagesMessage     imagesMessage;

    private String                  groupGid;
    private volatile ChatMessage.Keys keys;


    public ImagesMessageBuilder(String groupGid, String text, List<Mention> mentions)
    {
      this.imagesMessage = new ImagesMessage(text, mentions);
      this.groupGid = groupGid;
    }


    /**
     * Writes the uploaded images into the stored message row, keeping the row's status; it does
     * nothing without keys or when no row matches.
     */
    private void saveImages(ChatMessage.Images images)
    {
      ChatMessage.Keys keys = this.keys;
      if (keys != null)
      {
        ArrayList<ChatImage> chatImages = new ArrayList<>();
        for (ChatMessage.Image image : images)
        {
          chatImages.add(new ChatImage(image.getUrl(), image.getWidth(), image.getHeight()));
        }
        // The key values in order: thread gid, msg num, local num.
        Object[] key = keys.selectionArgs();
        DbChatMessage chatMsg = ChatDaos.getMessageDao().getMessage((String) key[0], (Integer) key[1], (Integer) key[2]);
        if (chatMsg != null)
        {
          ChatDaos.getMessageDao().updateMessageStatusAndContent((String) key[0], (Integer) key[1], (Integer) key[2], chatMsg.getStatus(), new ChatImages(chatImages));
        }
      }
    }


    public ImagesMessageBuilder keys(String threadGid, int msgNum, int localNum)
    {
      return keys(new ChatMessage.Keys(threadGid, msgNum, localNum));
    }


    public ImagesMessageBuilder keys(ChatMessage.Keys keys)
    {
      this.keys = keys;
      return this;
    }


    public ImagesMessageBuilder addImage(ChatMessage.Image image)
    {
      imagesMessage.addImage(image);
      return this;
    }


    public ImagesMessageBuilder addImage(String url, int width, int height)
    {
      imagesMessage.addImage(url, width, height);
      return this;
    }


    /**
     * Appends the images in list order, after any that were added before.
     */
    public ImagesMessageBuilder addImages(List<ChatMessage.Image> images)
    {
      for (ChatMessage.Image image : images)
      {
        imagesMessage.addImage(image);
      }
      return this;
    }


    @Override
    public void buildAsync(SessionController controller, MessageBuilderListener listener)
    {
      final ChatMessage.Images images = imagesMessage.getImages();

      // The URIs are collected by position so that the index passed to onImagePrepared points back
      // at the same Image.
      String[] imageUris = new String[images.size()];
      for (int i = 0; i < images.size(); i++)
      {
        imageUris[i] = images.get(i).getUrl();
      }

      PrepareImagesCommand work = new PrepareImagesCommand(controller, imageUris, StorageContext.group(groupGid), UploadType.IMAGE, UploadContext.GROUP, UploadUsage.CHAT_IMAGE)
      {
        @Override
        protected void onImagePrepared(int index, String imageUri, String url, int width, int height)
        {
          // Changes the shared Image objects in place, so imagesMessage sees the new values
          // without a copy.
          ChatMessage.Image image = images.get(index);
          image.setUrl(url);
          image.setWidth(width);
          image.setHeight(height);
        }

      };

      // On error the failure is reported and the database is left alone; on success the row is
      // saved before the listener is told.
      work.setCompletionListener((e) ->
      {
        if (e != null)
        {
          listener.onBuildMessageFailure(e);
        }
        else
        {
          saveImages(images);
          listener.onBuildMessageSuccess(imagesMessage);
        }
      });

      work.asyncExecute();
    }


    @Nullable
    @Override
    public Message buildSync()
    {
      // Returns null as soon as any image still has a non-http URL; with no images at all, the
      // message is returned as it is.
      for (ChatMessage.Image image : imagesMessage.getImages())
      {
        if (!(image.getUrl().startsWith("http")))
        {
          return null;
        }
      }
      return imagesMessage;
    }


  }

}
