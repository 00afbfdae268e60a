package com.belretix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.MainActivity;
import com.common.Token;
import com.common.WithShop;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Message;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.obvaren.zsjy.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The IM stand-in lives as long as the JVM; the first test here finds it disconnected. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatTest extends WithShop {

    private final Context app = RuntimeEnvironment.getApplication();
    private final RongIMClient client = RongIMClient.getInstance();

    /** As a login would; the stand-in takes the token for the user id. */
    private void signIn(String id) {
        Token.setRToken(app, id);
        Token.setRid(app, id);
    }

    private ConversationActivity openChat(String targetId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "rong://org.obvaren.zsjy/conversation/private?targetId=" + targetId + "&title=小红"));
        intent.setPackage(app.getPackageName());
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    @Test
    public void chatOpenedByItsUriConnectsAndCachesBothUsers() throws Exception {
        assertEquals(ConnectionStatus.DISCONNECTED, client.getCurrentConnectionStatus());
        signIn("1");
        ConversationActivity chat = openChat("2");
        // Both users' info comes back from the member lookup: user 1 is 小明 and user 2 is 小红. The
        // toolbar takes its title from the link.
        await(() -> RongIM.getInstance().getUserInfo("2") != null);
        assertEquals(ConnectionStatus.CONNECTED, client.getCurrentConnectionStatus());
        assertEquals("小红", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle());
        assertEquals("小红", RongIM.getInstance().getUserInfo("2").getName());
        assertEquals("小明", RongIM.getInstance().getUserInfo("1").getName());
        // Going back from the chat opens MainActivity.
        chat.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatWithUnknownUsersToastsTheStatus() throws Exception {
        // No members exist for ids 97 and 98, so the lookup answers status 0 and the screen toasts
        // it.
        signIn("97");
        openChat("98");
        await(() -> "0".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void conversationListCachesTheUsersWhoWrote() throws Exception {
        signIn("1");
        // Pushes two messages to user 1, from users 4 and 5; the list screen then looks both
        // senders up.
        client.receive(new Message("4", "1", "你好"));
        client.receive(new Message("5", "1", "在吗"));
        start(ConversationListActivity.class);
        await(() -> RongIM.getInstance().getUserInfo("5") != null);
        assertEquals("小李", RongIM.getInstance().getUserInfo("4").getName());
    }

    @Test
    public void unreadBadgeShowsTheTotalCount() throws Exception {
        signIn("6");
        MainActivity main = start(MainActivity.class);
        shadowOf(main.getMainLooper()).idle();
        ((ViewGroup) main.findViewById(R.id.rv_tab)).getChildAt(2).performClick();
        shadowOf(main.getMainLooper()).idle();
        client.receive(new Message("2", "6", "你好"));
        TextView badge = (TextView) main.findViewById(R.id.r_tv);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        // With the first message already counted, 99 more make 100, which is above 99, so the
        // badge shows 99+.
        for (int i = 0; i < 99; i++) {
            client.receive(new Message("3", "6", "" + i));
        }
        await(() -> badge.getText().toString().equals("99+"));
    }
}
