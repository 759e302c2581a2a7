/*
 * Runs a one-to-one or group chat screen on the Easemob chat SDK. It reads the signed-in user from
 * preferences and the peer from the launching intent, makes sure the chat connection is up, and
 * then binds the message list, input bar, emoji pager and voice recorder. Each kind of outgoing
 * message (text, image, voice, video, file, location, car listing, red packet) is built by its own
 * send method. Each of these stamps sender and receiver attributes, appends the message to the
 * shared conversation and redraws the list. Picker screens are started with request codes, and
 * onActivityResult routes each answer to a send method or a list action. initChat must run before
 * any view is used, and initChatWidgets must run before any send, because the conversation and
 * adapter only exist after it.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.adapter.ChatMessageAdapter;
import com.solteto.juyouche.adapter.ExpressionAdapter;
import com.solteto.juyouche.adapter.ExpressionPagerAdapter;
import com.solteto.juyouche.bean.UserInfoBean;
import com.solteto.juyouche.chat.utils.VoicePlayer;
import com.solteto.juyouche.http.ChatHelper;
import com.solteto.juyouche.utils.CommonUtils;
import com.solteto.juyouche.widget.MyGridView;
import com.solteto.juyouche.widget.PasteEditText;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Profile of the signed-in user, read from preferences in onCreate and copied into the send_*
     * attributes of outgoing messages; senderVip is attached only to text messages.
     */
    private String senderName = "";
    private String senderVip = "";
    private String senderImage = "";
    private String senderId = "";
    private String senderPhone = "";
    /**
     * Easemob id of the peer user or group, taken from the friend_imid extra; it keys the
     * conversation and is the receipt of most outgoing messages.
     */
    String conversationId = "";
    /**
     * Peer profile from the launching intent; friendPhone is read only when chatType is not 2 and
     * feeds rcve_phone and the dial button.
     */
    private String friendName = "";
    private String friendPhoto = "";
    private String friendPhone = "";
    private int msgType = 0;
    private UserInfoBean userInfo = null;
    private String extraFieldR = "";
    private String extraFieldS = "";
    private String extraFieldT = "";
    private String extraFieldU = "";
    //回执
    String receiptId = "";
    private String extraFieldW = "";

    Context context = null;
    /**
     * Looked up in initChatWidgets and again in every onResume; each send method appends to it, so
     * it must be non-null before a send runs.
     */
    private EMConversation conversation;
    /**
     * Set to the running activity in onCreate and reset to null in onDestroy.
     */
    public static ChatActivity instance = null;
    private TextView titleView = null;
    private ImageView groupDetailButton = null;
    private ImageView callButton = null;
    private LinearLayout topBanner = null;
    private TextView topBannerText = null;
    ListView messageList = null;
    RelativeLayout inputContainer = null;
    PasteEditText inputEditText = null;
    private View voiceModeSwitch;
    private View voiceButtonArea;
    View voiceToggleView;
    Button moreButton = null;
    Button sendButton = null;
    LinearLayout moreMenu;
    LinearLayout inputBar;
    View expressionPanel = null;
    private ViewPager emojiPager;
    private ImageView mapButton;
    ImageView emojiSwitch;
    ImageView keyboardSwitch;
    private ProgressBar loadingBar;
    ImageView recordIcon;
    View recordingPanel;
    TextView recordingHint;
    /**
     * Created in initChatWidgets, so it stays null while a login is still pending; onResume checks
     * for that.
     */
    ChatMessageAdapter messageAdapter;
    /**
     * Target file handed to the camera in takePhoto, kept so the request-18 result can send the
     * captured picture.
     */
    private File cameraFile;
    private String carImage = "";
    private String carName = "";
    private String extraCarFieldI = "";
    private String extraCarFieldJ = "";
    private String carPrice = "";
    private String carId = "";
    private String carDest = "";
    private String extraCarFieldN = "";
    private String extraCarFieldO = "";
    private String topMessageId = "";
    private String topMessage = "";
    private boolean sendEnabled = false;
    VoiceRecorder voiceRecorder;
    /**
     * Only one of the two clipboards is set, chosen by sdkVersion in initChatWidgets; every later
     * clipboard use repeats the sdkVersion >= 11 test to reach the one that was set.
     */
    private ClipboardManager clipboard;
    private ClipboardManager legacyClipboard;
    int sdkVersion;
    private InputMethodManager inputMethodManager;
    private List<String> emojiNames;
    /**
     * Holds the 14 record_animate frames loaded in bindViews.
     */
    Drawable[] emojiIcons;
    public String chatTitle;
    private NewMessageReceiver newMessageReceiver;
    private int chatType;
    /**
     * voiceHandler is given to the VoiceRecorder; loginHandler receives the outcome of the
     * ChatHelper.login2 call made in initChat.
     */
    private Handler voiceHandler = new VoiceHandler(this);
    Handler loginHandler = new LoginResultHandler(this);
    /**
     * Created in initChatWidgets and released in onPause when it is held.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Row of the message to resend; onActivityResult overwrites it from the position extra and
     * keeps the old value when that extra is absent.
     */
    public static int resendPosition;
    /**
     * Set in onCreate from the stored display width: a width above 1079 gives 360, above 719 gives
     * 240, and anything else 160. For example, 1080 gives 360, 720 gives 240 and 540 gives 160.
     */
    public static int imageMaxSize = 240;

    /**
     * Registered for delivery-ack broadcasts in initChatWidgets and unregistered in onDestroy.
     */
    private BroadcastReceiver ackReceiver = new AckReceiver(this);

    private BroadcastReceiver unusedReceiver = new UnusedReceiver(this);

    /**
     * Builds a LOCATION message from the address and coordinates returned by the map screen, adds
     * it to the conversation and scrolls to it; like the other media messages it is tagged
     * msg_type txt.
     */
    private void sendLocationMessage(double latitude, double longitude, String imagePathName, String address) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
        LocationMessageBody locBody = new LocationMessageBody(address, latitude, longitude);
        message.addBody(locBody);
        message.setAttribute("send_img", senderImage);
        message.setAttribute("send_id", senderId);
        message.setAttribute("send_name", senderName);
        message.setAttribute("rcve_img", friendPhoto);
        message.setAttribute("rcve_name", friendName);
        message.setAttribute("msg_type", "txt");
        // chatType 2 is a group chat and gets the GroupChat type; any other value keeps the
        // default type and also carries both phone numbers.
        switch (chatType) {
            case 2:
                message.setChatType(EMMessage.ChatType.GroupChat);
                break;
            default:
                message.setAttribute("send_phone", senderPhone);
                message.setAttribute("rcve_phone", friendPhone);
                break;
        }
        message.setReceipt(conversationId);
        conversation.addMessage(message);
        // Re-setting the adapter rebinds the list, and selecting count - 1 scrolls to the message
        // just added.
        messageList.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();
        messageList.setSelection(messageList.getCount() - 1);
        // Leaves RESULT_OK as this activity's result once anything has been sent, so a screen that
        // started it for a result sees OK.
        setResult(RESULT_OK);
    }


    /**
     * Turns a gallery Uri into a file path through the MediaStore _data column. When the resolver
     * returns no cursor, the Uri's own path is tried as a file instead. A missing path in either
     * case shows a centred short toast and sends nothing.
     */
    private void sendImageFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String filePath = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex("_data");
            if (cursor.moveToFirst() && columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
            cursor = null;
            // The literal text null is rejected just like a missing column value.
            if (filePath == null || filePath.equals("null")) {
                Toast toast = Toast.makeText(this, "找不到图片", 0);
                // 17 is Gravity.CENTER and duration 0 is Toast.LENGTH_SHORT.
                toast.setGravity(17, 0, 0);
                toast.show();
                return;
            }
            sendImageMessage(filePath);
        } else {
            File file = new File(uri.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(this, "找不到图片", 0);
                toast.setGravity(17, 0, 0);
                toast.show();
                return;
            }
            sendImageMessage(file.getAbsolutePath());
        }
    }
    /**
     * Sends only while the chat connection is up and the text is non-empty; otherwise nothing
     * happens and the draft stays in the box. This is the only message kind that carries send_vip.
     */
    private void sendTextMessage(String content) {
        if (EMChatManager.getInstance().isConnected() && content.length() > 0) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            TextMessageBody body = new TextMessageBody(content);
            message.addBody(body);
            message.setReceipt(conversationId);
            message.setAttribute("send_img", senderImage);
            message.setAttribute("send_id", senderId);
            message.setAttribute("send_name", senderName);
            message.setAttribute("send_vip", senderVip);
            message.setAttribute("rcve_img", friendPhoto);
            message.setAttribute("rcve_name", friendName);
            message.setAttribute("msg_type", "txt");
            switch (chatType) {
                case 2:
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    break;
                default:
                    message.setAttribute("send_phone", senderPhone);
                    message.setAttribute("rcve_phone", friendPhone);
                    break;
            }
            conversation.addMessage(message);
            messageAdapter.refresh();
            messageList.setSelection(messageList.getCount() - 1);
            // The box is cleared only on the sending path, so a send attempted while disconnected
            // keeps what was typed.
            inputEditText.setText("");
            setResult(RESULT_OK);
        }
    }

    /**
     * Binds the views, shows the pinned top message from preferences when there is one, and picks
     * the group or single-chat header button. If the SDK is not connected, it logs in again with
     * the stored user_imid and user_pwd_md5 values and leaves the outcome to loginHandler.
     * initChatWidgets is called here only when the SDK is already connected.
     */
    private void initChat() {
        bindViews();
        titleView.setText(friendName);
        topMessageId = myShare.getString("chat_top_id", "");
        topMessage = myShare.getString("chat_top_msg", "");
        if (!"".equals(topMessage)) {
            topBanner.setVisibility(View.VISIBLE);
            topBannerText.setText(topMessage);
        } else {
            topBanner.setVisibility(View.GONE);
        }
        // Groups get the details button and the chat_group_only area; single chats get the call
        // button instead.
        if (chatType == 2) {
            groupDetailButton.setVisibility(View.VISIBLE);
            groupDetailButton.setOnClickListener(this);
            this.findViewById(R.id.chat_group_only).setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.VISIBLE);
            callButton.setOnClickListener(this);
            this.findViewById(R.id.chat_group_only).setVisibility(View.GONE);
        }
        if (!EMChatManager.getInstance().isConnected()) {
            String userId = myShare.getString("user_imid", "");
            String password = myShare.getString("user_pwd_md5", "");
            // Without either stored value no login can be attempted, so a long toast is shown and
            // the screen closes.
            if ("".equals(userId) || "".equals(password)) {
                Toast.makeText(context, "聊天系统登录失败，请退出重新登录", 1).show();
                finish();
            } else {
                ChatHelper.login2(userId, password, loginHandler);
            }
        } else {
            initChatWidgets();
        }
    }

    /**
     * Looks up every view, wires the click and input listeners, fills the emoji pager with two
     * pages and creates the VoiceRecorder that reports through voiceHandler. It runs before the
     * connection check, so the views exist even while a login is pending.
     */
    private void bindViews() {
        findViewById(R.id.base_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.base_title);
        topBanner = (LinearLayout) findViewById(R.id.chat_top_banner);
        topBanner.setOnClickListener(this);
        topBannerText = (TextView) findViewById(R.id.chat_top_txt);
        groupDetailButton = (ImageView) findViewById(R.id.chat_group_right);
        callButton = (ImageView) findViewById(R.id.chat_single_right);
        recordingPanel = findViewById(R.id.rl_recording);
        recordIcon = (ImageView) findViewById(R.id.iv_rec);
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        messageList = (ListView) findViewById(R.id.chat_listview);
        inputContainer = (RelativeLayout) findViewById(R.id.btn_container);
        inputEditText = (PasteEditText) findViewById(R.id.et_sendmessage);
        voiceToggleView = findViewById(R.id.btn_set_mode_voice);
        voiceModeSwitch = findViewById(R.id.btn_set_mode_keyboard);
        voiceModeSwitch.setOnClickListener(this);
        moreButton = (Button) findViewById(R.id.btn_more);
        moreButton.setOnClickListener(this);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        expressionPanel = findViewById(R.id.ll_face_container);
        moreMenu = (LinearLayout) findViewById(R.id.ll_btn_container);
        inputBar = (LinearLayout) findViewById(R.id.edittext_layout);
        voiceButtonArea = findViewById(R.id.btn_press_to_speak);
        emojiPager = (ViewPager) findViewById(R.id.vPager);
        mapButton = (ImageView) findViewById(R.id.send_map_btn);
        emojiSwitch = (ImageView) findViewById(R.id.btn_face);
        keyboardSwitch = (ImageView) findViewById(R.id.btn_expression);
        loadingBar = (ProgressBar) findViewById(R.id.loadstate_iv);
        // The emoji switch starts shown and the keyboard switch hidden; btn_face and
        // btn_expression swap these two.
        emojiSwitch.setVisibility(View.VISIBLE);
        keyboardSwitch.setVisibility(View.INVISIBLE);
        inputContainer.setBackgroundResource(R.drawable.input_bar_bg_active);
        emojiIcons = new Drawable[]{
                getResources().getDrawable(R.drawable.record_animate_01), getResources().getDrawable(R.drawable.record_animate_02), getResources().getDrawable(R.drawable.record_animate_03),
                getResources().getDrawable(R.drawable.record_animate_04), getResources().getDrawable(R.drawable.record_animate_05), getResources().getDrawable(R.drawable.record_animate_06),
                getResources().getDrawable(R.drawable.record_animate_07), getResources().getDrawable(R.drawable.record_animate_08), getResources().getDrawable(R.drawable.record_animate_09),
                getResources().getDrawable(R.drawable.record_animate_10), getResources().getDrawable(R.drawable.record_animate_11), getResources().getDrawable(R.drawable.record_animate_12),
                getResources().getDrawable(R.drawable.record_animate_13), getResources().getDrawable(R.drawable.record_animate_14)};
        // Makes the 35 names ee_1 to ee_35, which createEmojiPage splits over the two pages.
        emojiNames = createEmojiNames(35);
        List<View> viewList = new ArrayList();
        View emojiGrid1 = createEmojiPage(1);
        View emojiGrid2 = createEmojiPage(2);
        viewList.add(emojiGrid1);
        viewList.add(emojiGrid2);
        emojiPager.setAdapter(new ExpressionPagerAdapter(viewList));
        // Focus goes to the container rather than the edit box, so no field is focused when the
        // screen opens.
        inputContainer.requestFocus();
        voiceRecorder = new VoiceRecorder(voiceHandler);
        // Each listener receives this activity so it can reach the recorder, the input views and
        // the send logic.
        voiceButtonArea.setOnTouchListener(new RecordTouchListener(this));
        inputEditText.setOnFocusChangeListener(new InputFocusListener(this));
        inputEditText.setOnClickListener(new InputClickListener(this));
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
    }

    /**
     * Completes setup once the chat connection exists: clipboard, keyboard manager, wake lock,
     * conversation, adapter, list touch handling and the two broadcast receivers.
     */
    final void initChatWidgets() {
        emojiSwitch.setOnClickListener(this);
        keyboardSwitch.setOnClickListener(this);
        sdkVersion = Build.VERSION.SDK_INT;
        // API 11 and later use the content ClipboardManager, and older releases use the text one.
        if (sdkVersion >= 11) {
            clipboard = (android.content.ClipboardManager) getSystemService("clipboard");
        } else {
            legacyClipboard = (ClipboardManager) getSystemService("clipboard");
        }
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the keyboard does not open by itself when the
        // screen appears.
        getWindow().setSoftInputMode(3);
        PowerManager pm = (PowerManager) getSystemService("power");
        wakeLock = pm.newWakeLock(6, "wozaijinan");
        try {
            conversation = EMChatManager.getInstance().getConversation(conversationId);
            // With no conversation for this id, the user is told to log in again and the screen
            // closes; otherwise the unread count is zeroed because the messages are now on screen.
            if (conversation == null) {
                Toast.makeText(context, "聊天系统登录失败，请退出重新登录", 1).show();
                finish();
            } else {
                conversation.resetUnreadMsgCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The adapter is given the display width along with the conversation id.
        messageAdapter = new ChatMessageAdapter(this, conversationId, displayWidth);
        messageList.setAdapter(messageAdapter);
        int count = messageList.getCount();
        // Jumps to the newest message; an empty list has nothing to select.
        if (count > 0) {
            messageList.setSelection(count - 1);
        }
        messageList.setOnTouchListener(new MessageListTouchListener(this));
        newMessageReceiver = new NewMessageReceiver(this);
        IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
        // Priority 500 places this receiver ahead of lower-priority receivers of the new-message
        // broadcast; the delivery-ack receiver uses priority 5.
        intentFilter.setPriority(500);
        registerReceiver(newMessageReceiver, intentFilter);
        IntentFilter ackFilter = new IntentFilter(EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction());
        ackFilter.setPriority(5);
        registerReceiver(ackReceiver, ackFilter);
    }

    /**
     * Cycles the bottom panels using raw visibility values (0 is VISIBLE, 8 is GONE). With the
     * expression panel gone, it hides the keyboard and opens the panel with the input bar but
     * without moreMenu. With moreMenu showing, it closes moreMenu and restores the input bar and
     * emoji switch. Otherwise it only closes the panel.
     */
    private void toggleMoreMenu() {
        if (expressionPanel.getVisibility() == 8) {
            hideSoftKeyboard();
            expressionPanel.setVisibility(0);
            inputBar.setVisibility(0);
            moreMenu.setVisibility(8);
        } else {
            if (moreMenu.getVisibility() == 0) {
                moreMenu.setVisibility(8);
                inputBar.setVisibility(0);
                emojiSwitch.setVisibility(View.VISIBLE);
                keyboardSwitch.setVisibility(View.INVISIBLE);
            } else {
                expressionPanel.setVisibility(8);
            }
        }
    }

    /**
     * Below API 19, any openable document can be picked; from API 19 the media-store image picker
     * is used, so only images are offered. The answer returns as request 24 and goes to
     * sendFileFromUri.
     */
    private void pickFile() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("*/*");
            intent.addCategory("android.intent.category.OPENABLE");
        } else {
            intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 24);
    }

    /**
     * Sends a car listing as a TXT message with the [车源] marker as its body. The car fields saved
     * from the last request-26 result are attached as attributes, with msg_type product. The copy
     * action in onActivityResult recognises the same marker and copies msg_name instead of the
     * body.
     */
    private void sendProductMessage() {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody textMessageBody = new TextMessageBody("[车源]");
        message.addBody(textMessageBody);
        message.setAttribute("msg_img", carImage);
        message.setAttribute("msg_name", carName);
        message.setAttribute("prodt_price", carPrice);
        message.setAttribute("prodt_id", carId);
        message.setAttribute("prodt_dest", carDest);
        message.setAttribute("send_img", senderImage);
        message.setAttribute("send_id", senderId);
        message.setAttribute("send_name", senderName);
        message.setAttribute("rcve_img", friendPhoto);
        message.setAttribute("rcve_name", friendName);
        message.setAttribute("msg_type", "product");
        switch (chatType) {
            case 2:
                message.setChatType(EMMessage.ChatType.GroupChat);
                break;
            default:
                message.setAttribute("send_phone", senderPhone);
                message.setAttribute("rcve_phone", friendPhone);
                break;
        }
        message.setReceipt(conversationId);
        conversation.addMessage(message);
        messageList.setAdapter(messageAdapter);
        messageAdapter.refresh();
        messageList.setSelection(messageList.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * Sets the message at resendPosition back to CREATE status, refreshes the adapter and scrolls
     * to that row.
     */
    private void resendMessage() {
        EMMessage message = conversation.getMessage(resendPosition);
        message.status = EMMessage.Status.CREATE;
        messageAdapter.refresh();
        messageList.setSelection(resendPosition);
    }

    /**
     * Skips the call when the window's soft-input state is already 2 (SOFT_INPUT_STATE_HIDDEN) or
     * when nothing has focus, because the focused view supplies the window token. Flag 2 is
     * HIDE_NOT_ALWAYS.
     */
    final void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != 2 && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Returns size names numbered from 1; for example, size 3 gives ee_1, ee_2 and ee_3, and size
     * 0 gives an empty list.
     */
    public List<String> createEmojiNames(int size) {
        List<String> list = new ArrayList();
        for (int i = 1; i <= size; i++) {
            list.add("ee_" + i);
        }
        return list;
    }

    /**
     * Needs mounted external storage. The picture goes to a file under the SDK image path named
     * username plus the current milliseconds plus .jpg, and the answer returns as request 18.
     */
    public void takePhoto() {
        if (!CommonUtils.isSdCardMounted()) {
            Toast.makeText(getApplicationContext(), "SD卡不存在，不能拍照", 1).show();
        } else {
            cameraFile = new File(PathUtil.getInstance().getImagePath(), "username" + System.currentTimeMillis() + ".jpg");
            // Creates the parent folder first so the camera app can write the file.
            cameraFile.getParentFile().mkdirs();
            startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", Uri.fromFile(cameraFile)), 18);
        }
    }

    /**
     * Below API 19 a GET_CONTENT image chooser is used, otherwise the media-store picker; the
     * answer returns as request 19.
     */
    public void pickImage() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
        } else {
            intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 19);
    }

    /**
     * Scrolls to the newest message and, if the expression panel is open, closes it and shows the
     * emoji switch again.
     */
    public void editClick(View view) {
        messageList.setSelection(messageList.getCount() - 1);
        if (expressionPanel.getVisibility() == 0) {
            expressionPanel.setVisibility(View.GONE);
            emojiSwitch.setVisibility(View.VISIBLE);
            keyboardSwitch.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Page 1 takes names 0 to 19 and page 2 the rest, each followed by a delete_expression cell;
     * with 35 names that makes 21 and 16 cells. Any other page number yields a grid holding only
     * the delete cell. Clicks go to an ExpressionClickListener sharing the same adapter.
     */
    private View createEmojiPage(int pageNum) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        MyGridView emojiGrid = (MyGridView) view.findViewById(R.id.gridview);
        List<String> page = new ArrayList();
        if (pageNum == 1) {
            // subList needs at least 20 names here.
            page.addAll(emojiNames.subList(0, 20));
        } else if (pageNum == 2) {
            page.addAll(emojiNames.subList(20, emojiNames.size()));
        }
        page.add("delete_expression");
        ExpressionAdapter adapter = new ExpressionAdapter(this, 1, page);
        emojiGrid.setAdapter(adapter);
        emojiGrid.setOnItemClickListener(new ExpressionClickListener(this, adapter));
        return view;
    }

    /**
     * Sends a recorded voice file only if it exists. length is parsed as a decimal integer
     * duration, so non-numeric text throws. The catch logs that exception and sends nothing.
     */
    void sendVoiceMessage(String voicePath, String voiceId, String length, boolean isResend) {
        if (new File(voicePath).exists()) {
            try {
                int dur = Integer.parseInt(length);
                EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.VOICE);
                msg.setReceipt(conversationId);
                VoiceMessageBody voiceMessageBody = new VoiceMessageBody(new File(voicePath), dur);
                msg.addBody(voiceMessageBody);
                msg.setAttribute("send_img", senderImage);
                msg.setAttribute("send_id", senderId);
                msg.setAttribute("send_name", senderName);
                msg.setAttribute("rcve_img", friendPhoto);
                msg.setAttribute("rcve_name", friendName);
                msg.setAttribute("msg_type", "txt");
                switch (chatType) {
                    case 2:
                        msg.setChatType(EMMessage.ChatType.GroupChat);
                        break;
                    default:
                        msg.setAttribute("send_phone", senderPhone);
                        msg.setAttribute("rcve_phone", friendPhone);
                        break;
                }
                conversation.addMessage(msg);
                messageAdapter.refresh();
                messageList.setSelection(messageList.getCount() - 1);
                setResult(RESULT_OK);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves content Uris through the _data column and file Uris through their path. Any other
     * scheme, a failed query or an absent file ends with the not-found toast.
     */
    private void sendFileFromUri(Uri uri) {
        String filePath = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            try {
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                filePath = uri.getPath();
            }
        }
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            Toast.makeText(getApplicationContext(), "文件不存在", 1).show();
        } else if (file.length() > 10485760L) {
            Toast.makeText(getApplicationContext(), "文件不能大于10M", 1).show();
        } else {
            EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.FILE);
            // receiptId holds the same value as conversationId, copied in onCreate.
            msg.setReceipt(receiptId);
            NormalFileMessageBody body = new NormalFileMessageBody(new File(filePath));
            msg.addBody(body);
            msg.setAttribute("send_img", senderImage);
            msg.setAttribute("send_id", senderId);
            msg.setAttribute("send_name", senderName);
            msg.setAttribute("rcve_img", friendPhoto);
            msg.setAttribute("rcve_name", friendName);
            msg.setAttribute("msg_type", "txt");
            switch (chatType) {
                case 2:
                    msg.setChatType(EMMessage.ChatType.GroupChat);
                    break;
                default:
                    msg.setAttribute("send_phone", senderPhone);
                    msg.setAttribute("rcve_phone", friendPhone);
                    break;
            }
            conversation.addMessage(msg);
            messageList.setAdapter(messageAdapter);
            messageAdapter.refresh();
            messageList.setSelection(messageList.getCount() - 1);
            setResult(RESULT_OK);
        }
    }

    /**
     * Sends the file at imagePath as an IMAGE message without checking the path here; the gallery
     * and camera callers check that the file exists first.
     */
    private void sendImageMessage(String imagePath) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setReceipt(conversationId);
        ImageMessageBody body = new ImageMessageBody(new File(imagePath));
        message.addBody(body);
        message.setAttribute("send_img", senderImage);
        message.setAttribute("send_id", senderId);
        message.setAttribute("send_name", senderName);
        message.setAttribute("rcve_img", friendPhoto);
        message.setAttribute("rcve_name", friendName);
        message.setAttribute("msg_type", "txt");
        switch (chatType) {
            case 2:
                message.setChatType(EMMessage.ChatType.GroupChat);
                break;
            default:
                message.setAttribute("send_phone", senderPhone);
                message.setAttribute("rcve_phone", friendPhone);
                break;
        }
        conversation.addMessage(message);
        messageList.setAdapter(messageAdapter);
        messageAdapter.refresh();
        messageList.setSelection(messageList.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * Sends only a video file that exists. The body gets the file, the thumbnail path written by
     * onActivityResult, the duration passed in and the file's byte length. Exceptions are logged
     * and the message is dropped.
     */
    private void sendVideoMessage(String videoPath, String thumbPath, int duration) {
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            try {
                EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
                msg.setReceipt(conversationId);
                VideoMessageBody body = new VideoMessageBody(videoFile, thumbPath, duration, videoFile.length());
                msg.addBody(body);
                msg.setAttribute("send_img", senderImage);
                msg.setAttribute("send_id", senderId);
                msg.setAttribute("send_name", senderName);
                msg.setAttribute("rcve_img", friendPhoto);
                msg.setAttribute("rcve_name", friendName);
                msg.setAttribute("msg_type", "txt");
                switch (chatType) {
                    case 2:
                        msg.setChatType(EMMessage.ChatType.GroupChat);
                        break;
                    default:
                        msg.setAttribute("send_phone", senderPhone);
                        msg.setAttribute("rcve_phone", friendPhone);
                        break;
                }
                conversation.addMessage(msg);
                messageList.setAdapter(messageAdapter);
                messageAdapter.refresh();
                messageList.setSelection(messageList.getCount() - 1);
                setResult(RESULT_OK);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a red packet as a TXT message with the [红包] marker as its body. It carries the id and
     * description from the request-40 result as attributes, with msg_type redPacket.
     */
    private void sendRedPacketMessage(String redPacketId, String redPacketDesc) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody body = new TextMessageBody("[红包]");
        message.addBody(body);

        message.setAttribute("redPacket_id", redPacketId);
        message.setAttribute("redPacket_description", redPacketDesc);

        message.setAttribute("send_img", senderImage);
        message.setAttribute("send_id", senderId);
        message.setAttribute("send_name", senderName);
        message.setAttribute("rcve_img", friendPhoto);
        message.setAttribute("rcve_name", friendName);
        message.setAttribute("msg_type", "redPacket");
        switch (chatType) {
            case 2:
                message.setChatType(EMMessage.ChatType.GroupChat);
                break;
            default:
                message.setAttribute("send_phone", senderPhone);
                message.setAttribute("rcve_phone", friendPhone);
                break;
        }
        message.setReceipt(conversationId);
        conversation.addMessage(message);
        messageList.setAdapter(messageAdapter);
        messageAdapter.refresh();
        messageList.setSelection(messageList.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * Routes every returned result. resultCode 7 closes the screen with RESULT_OK whatever was
     * requested. Request 3 handles copy (1), delete (2) and image re-download (8) on a message
     * row. Everything else runs only on RESULT_OK (-1), and each request code is mapped to its
     * send or list action.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 7) {
            setResult(RESULT_OK);
            finish();
        } else {
            if (requestCode == 3) {
                switch (resultCode) {
                    case 1:
                        try {
                            // The position extra picks the row, and a car listing copies its
                            // msg_name attribute rather than the marker. A missing row or a body
                            // that is not text throws; the catch logs it and nothing is copied.
                            EMMessage copyMsg = messageAdapter.getMessage(data.getIntExtra("position", -1));
                            TextMessageBody body = (TextMessageBody) copyMsg.getBody();
                            String messageBodyText = body.getMessage();
                            if (sdkVersion >= 11) {
                                if ("[车源]".equals(messageBodyText)) {
                                    String carName = copyMsg.getStringAttribute("msg_name", "");
                                    clipboard.setText(carName);
                                } else {
                                    clipboard.setText(messageBodyText);
                                }
                            } else if ("[车源]".equals(messageBodyText)) {
                                String carName = copyMsg.getStringAttribute("msg_name", "");
                                legacyClipboard.setText(carName);
                            } else {
                                legacyClipboard.setText(messageBodyText);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        EMMessage deleteMsg = messageAdapter.getMessage(data.getIntExtra("position", -1));
                        // Removes the message by id, refreshes, then selects the row above the
                        // removed one. Without a position extra the fallback is the adapter count,
                        // which selects the last row.
                        conversation.removeMessage(deleteMsg.getMsgId());
                        messageAdapter.refresh();
                        messageList.setSelection(data.getIntExtra("position", messageAdapter.getCount()) - 1);
                        break;
                    case 8:
                        EMMessage m = messageAdapter.getMessage(data.getIntExtra("position", -1));
                        if (m != null) {
                            ImageMessageBody imgBody = (ImageMessageBody) m.getBody();
                            String remoteDir = imgBody.getRemoteUrl();
                            if (remoteDir != null) {
                                // The remote image is fetched on a separate thread, off the UI
                                // thread.
                                new Thread(new ThumbnailDownloader(this, remoteDir)).start();
                            }
                        }
                        break;
                }
            }
            if (resultCode == -1) {
                if (requestCode == 2) {
                    // Clears the stored conversation for receiptId and redraws the now empty list.
                    EMChatManager.getInstance().clearConversation(receiptId);
                    messageAdapter.refresh();
                } else {
                    if (requestCode == 18) {
                        // Sends only if the camera actually wrote the file chosen in takePhoto.
                        if (cameraFile != null && cameraFile.exists()) {
                            sendImageMessage(cameraFile.getAbsolutePath());
                        }
                    } else {
                        if (requestCode == 23) {
                            // The dur extra is integer-divided by 1000 before sending; for
                            // example, 15500 becomes 15. A JPEG thumbnail at quality 100 is
                            // written under the image path with a thvideo name. 3 is MICRO_KIND in
                            // ThumbnailUtils, and the app's video icon is used when no frame can
                            // be extracted.
                            int duration = data.getIntExtra("dur", 0);
                            String videoPath = data.getStringExtra("path");
                            File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                            String thumbPath = file.getAbsolutePath();
                            Bitmap bitmap = null;
                            FileOutputStream fos = null;
                            try {
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                                if (bitmap == null) {
                                    EMLog.d("chatactivity", "problem load video thumbnail bitmap,use default icon");
                                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_panel_video_icon);
                                }
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The stream is closed and the bitmap recycled whether or not
                                // writing worked. The video is then sent with thumbPath either
                                // way.
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            }
                            sendVideoMessage(videoPath, thumbPath, duration / 1000);
                        } else if (requestCode == 19) {
                            if (data != null) {
                                Uri selectedImage = data.getData();
                                if (selectedImage != null) {
                                    sendImageFromUri(selectedImage);
                                }
                            }
                        } else {
                            if (requestCode == 24) {
                                if (data != null) {
                                    Uri selectedFile = data.getData();
                                    if (selectedFile != null) {
                                        sendFileFromUri(selectedFile);
                                    }
                                }
                            } else {
                                if (requestCode == 26) {
                                    // The picked car's fields are saved into the car fields before
                                    // sendProductMessage reads them.
                                    carId = data.getStringExtra("car_id");
                                    carImage = data.getStringExtra("car_img");
                                    carName = data.getStringExtra("car_name");
                                    carDest = data.getStringExtra("car_dest");
                                    carPrice = data.getStringExtra("car_price");
                                    sendProductMessage();
                                } else {
                                    if (requestCode == 40) {
                                        //产生红包消息
                                        sendRedPacketMessage(data.getStringExtra("id"), data.getStringExtra("desc"));
                                    } else if (requestCode == 4) {
                                        // Coordinates default to 0.0. A null or empty address
                                        // shows a "cannot get location" toast and sends nothing;
                                        // otherwise toggleMoreMenu runs and then the location is
                                        // sent.
                                        double latitude = data.getDoubleExtra("latitude", 0.0D);
                                        double longitude = data.getDoubleExtra("longitude", 0.0D);
                                        String address = data.getStringExtra("address");
                                        if (address != null && !address.equals("")) {
                                            toggleMoreMenu();
                                            sendLocationMessage(latitude, longitude, "", address);
                                        } else {
                                            Toast.makeText(this, "无法获取到您的位置信息！", 1).show();
                                        }
                                    } else if (requestCode != 5 && requestCode != 6 && requestCode != 7 && requestCode != 8 && requestCode != 14 && requestCode != 10) {
                                        if (requestCode == 11) {
                                            // Pastes an image: clipboard text starting with
                                            // EASEMOBIMG is sent as an image path once the marker
                                            // is removed, so EASEMOBIMG/sdcard/a.jpg sends
                                            // /sdcard/a.jpg. Any other text is ignored.
                                            if (sdkVersion >= 11) {
                                                if (!TextUtils.isEmpty(clipboard.getText())) {
                                                    String imgPath = clipboard.getText().toString();
                                                    if (imgPath.startsWith("EASEMOBIMG")) {
                                                        sendImageMessage(imgPath.replace("EASEMOBIMG", ""));
                                                    }
                                                }
                                            } else if (!TextUtils.isEmpty(legacyClipboard.getText())) {
                                                String imgPath = legacyClipboard.getText().toString();
                                                if (imgPath.startsWith("EASEMOBIMG")) {
                                                    sendImageMessage(imgPath.replace("EASEMOBIMG", ""));
                                                }
                                            }
                                        } else {
                                            if (requestCode == 25) {
                                                messageAdapter.getMessage(data.getIntExtra("position", -1));
                                            } else {
                                                // For any remaining request code, the list is
                                                // refreshed and RESULT_OK set when the conversation
                                                // has messages; with none, only request 21 still
                                                // refreshes.
                                                if (conversation.getMsgCount() > 0) {
                                                    messageAdapter.refresh();
                                                    setResult(RESULT_OK);
                                                } else {
                                                    if (requestCode == 21) {
                                                        messageAdapter.refresh();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        resendPosition = data.getIntExtra("position", resendPosition);
                                        resendMessage();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id; picker buttons start screens whose request codes (18, 19,
        // 23, 24, 26, 4, 40) are matched in onActivityResult.
        switch (v.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.chat_group_right:
                // Reuses the inherited intent field rather than a new Intent, setting its target
                // class and the group id.
                this.intent.setClass(context, ChatGroupDetailActivity.class);
                this.intent.putExtra("group_id", conversationId);
                startActivity(this.intent);
                break;
            case R.id.chat_single_right:
                // Opens the dialer with the peer's number filled in; ACTION_DIAL does not place
                // the call itself.
                Intent intent5 = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + friendPhone));
                startActivity(intent5);
                break;
            // This id switches the bar into voice mode: the text container and panels hide and the
            // press-to-speak area shows.
            case R.id.btn_set_mode_keyboard:
                hideSoftKeyboard();
                inputContainer.setVisibility(View.GONE);
                expressionPanel.setVisibility(View.GONE);
                voiceModeSwitch.setVisibility(View.GONE);
                voiceToggleView.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.GONE);
                moreButton.setVisibility(View.VISIBLE);
                voiceButtonArea.setVisibility(View.VISIBLE);
                emojiSwitch.setVisibility(View.VISIBLE);
                keyboardSwitch.setVisibility(View.INVISIBLE);
                inputBar.setVisibility(View.VISIBLE);
                moreMenu.setVisibility(View.GONE);
                break;
            case R.id.btn_face:
                // Opens the expression panel together with moreMenu, hides the input bar and swaps
                // the emoji and keyboard switches.
                expressionPanel.setVisibility(View.VISIBLE);
                emojiSwitch.setVisibility(View.INVISIBLE);
                keyboardSwitch.setVisibility(View.VISIBLE);
                inputBar.setVisibility(View.GONE);
                moreMenu.setVisibility(View.VISIBLE);
                hideSoftKeyboard();
                break;
            case R.id.btn_expression:
                // Undoes btn_face: input bar back, moreMenu and expression panel closed.
                emojiSwitch.setVisibility(View.VISIBLE);
                keyboardSwitch.setVisibility(View.INVISIBLE);
                inputBar.setVisibility(View.VISIBLE);
                moreMenu.setVisibility(View.GONE);
                expressionPanel.setVisibility(View.GONE);
                break;
            case R.id.btn_more:
                toggleMoreMenu();
                break;
            case R.id.btn_send:
                // sendTextMessage ignores empty text and sends nothing while disconnected.
                sendTextMessage(inputEditText.getText().toString());
                break;
            case R.id.open_camera:
                takePhoto();
                break;
            case R.id.open_gallery:
                pickImage();
                break;
            case R.id.open_videov2:
                startActivityForResult(new Intent(this, ImageGridActivity.class), 23);
                break;
            case R.id.open_carsource:
                Intent intent2 = new Intent(this, CenterMagerCarSourceActivity.class);
                intent2.putExtra("chat_car", true);
                startActivityForResult(intent2, 26);
                break;
            case R.id.send_map_btn:
                Intent intent3 = new Intent(this, BaiduMapActivity.class);
                intent3.putExtra("isSend", true);
                startActivityForResult(intent3, 4);
                break;
            case R.id.open_hongbao:
                startActivityForResult(new Intent(this, HongbaoChuanjianActivity.class), 40);
                break;
            case R.id.open_file:
                pickFile();
                break;
            case R.id.chat_top_banner:
                // Opens CarWebActivity with type 5 and the pinned message's id and title.
                this.intent.setClass(context, CarWebActivity.class);
                this.intent.putExtra("type", 5);
                this.intent.putExtra("id", topMessageId);
                this.intent.putExtra("title", topMessage);
                startActivity(this.intent);
                break;
        }
    }

    /**
     * Requires the app_login preference. Without it, showTokenOut runs and setup stops, leaving
     * views, conversation and adapter unset. Otherwise it loads the user profile, reads the chat
     * type (default 1, 2 for a group), peer id and profile from the intent, runs initChat and then
     * sets imageMaxSize.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        instance = this;
        context = this;
        if (!myShare.getBoolean("app_login", false)) {
            showTokenOut();
            return;
        }
        senderName = myShare.getString("user_name", "");
        senderImage = myShare.getString("user_photo", "");
        senderId = myShare.getString("user_id", "");
        senderPhone = myShare.getString("user_phone", "");
        senderVip = myShare.getString("user_rank", "");
        Intent intent = getIntent();
        chatType = intent.getIntExtra("chatType", 1);
        msgType = intent.getIntExtra("msg_type", 0);
        conversationId = intent.getStringExtra("friend_imid");
        receiptId = conversationId;
        friendName = intent.getStringExtra("friend_name");
        friendPhoto = intent.getStringExtra("friend_photo");
        if (chatType != 2) {
            friendPhone = intent.getStringExtra("friend_phone");
        }
        initChat();
        // Falls back to 720 when no width is stored, which selects 240.
        int screenWidth = myShare.getInt("display_width", 720);
        if (screenWidth > 1079) {
            imageMaxSize = 360;
        } else if (screenWidth > 719) {
            imageMaxSize = 240;
        } else {
            imageMaxSize = 160;
        }
    }

    /**
     * Clears the static instance and unregisters both receivers inside one try. If initChatWidgets
     * never ran, unregisterReceiver throws, and the empty catch ends the cleanup there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        try {
            unregisterReceiver(newMessageReceiver);
            newMessageReceiver = null;
            unusedReceiver = null;
            unregisterReceiver(ackReceiver);
            ackReceiver = null;
        } catch (Exception e) {
        }
    }

    /**
     * Releases a held wake lock, stops any voice playback, and discards a recording in progress
     * while hiding its panel (4 is INVISIBLE). The try swallows errors such as a recorder that was
     * never created.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (VoicePlayer.isPlaying && VoicePlayer.currentPlayer != null) {
            VoicePlayer.currentPlayer.stopPlayVoice();
        }
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recordingPanel.setVisibility(4);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the conversation again on each resume and zeroes its unread count; when it is absent
     * or the lookup throws, a toast is shown and the screen closes. The adapter exists only after
     * initChatWidgets, hence the null check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            conversation = EMChatManager.getInstance().getConversation(conversationId);
            if (conversation == null) {
                Toast.makeText(context, "聊天系统登录失败，请退出重新登录", 1).show();
                finish();
            } else {
                conversation.resetUnreadMsgCount();
                // The tab bars show the rest of the unread messages on resume.
                ChatHelper.loginCount = EMChatManager.getInstance().getUnreadMsgsCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "聊天系统登录失败，请退出重新登录", 1).show();
            finish();
        }
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns from voice mode to text input, hiding the clicked view and showing the voice switch.
     * An empty box shows the more button, and any text shows the send button instead.
     */
    public void setModeKeyboard(View view) {
        inputContainer.setVisibility(View.VISIBLE);
        expressionPanel.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        voiceModeSwitch.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        voiceButtonArea.setVisibility(View.GONE);
        if (TextUtils.isEmpty(inputEditText.getText())) {
            moreButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
    }


}
