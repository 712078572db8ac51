/*
 * Exercises two More-tab screens: the feedback form, which refuses an empty entry and stores a
 * submitted one under the logged-in customer's id, and the about screen, which shows the app
 * version and turns its website and phone rows into view and dial intents. Feedback needs a
 * logged-in customer, so it starts through LoginTest.loggedIn; the about screen needs none and is
 * built directly.
 */
package com.symelix.app.p2p.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.more.AboutActivity;
import com.symelix.app.p2p.activity.more.SuggestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import esb.EsbServer;

/** Screens of the More tab (a later issue), started as it starts them. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	@Test
	public void feedbackIsKeptAndThanked() {
		// The server is kept so the stored suggestion can be looked up by customer id afterwards.
		EsbServer server = LoginTest.server();
		LoginTest.Screen screen = LoginTest.loggedIn(SuggestionsActivity.class, null);
		screen.click(R.id.submit_button);
		// An empty entry is refused locally without a request.
		assertEquals("请您输入您宝贵的意见!", screen.message());
		screen.type(R.id.content_input, "希望增加更多理财计划");
		screen.click(R.id.submit_button);
		TestSupport.waitFor(() -> "感谢您的反馈信息".equals(screen.message()));
		// The thanks appear as the screen is already finishing, so the form closes on a successful
		// submit.
		assertTrue(screen.activity.isFinishing());
		assertEquals("希望增加更多理财计划", EsbServer.str(server.find("suggestions", "custId", "1001"), "suggestContent"));
	}

	@Test
	public void aboutShowsTheVersionAndOpensItsLinks() {
		LoginTest.Screen screen = new LoginTest.Screen(Robolectric.buildActivity(AboutActivity.class).setup().get());
		assertEquals("1.0", ((TextView) screen.view(R.id.version_value)).getText().toString());
		// The second version label prefixes two spaces to the same version.
		assertEquals("  1.0", ((TextView) screen.view(R.id.version_info)).getText().toString());
		screen.click(R.id.row_website);
		Intent web = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.company.example", web.getDataString());
		screen.click(R.id.row_phone);
		// The phone row asks for confirmation first; the dial intent starts only after the
		// positive button, hence the poll.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否拨打电话", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> shadowOf(screen.activity).peekNextStartedActivity() != null);
		assertEquals("tel:4000000000", shadowOf(screen.activity).getNextStartedActivity().getDataString());
	}
}
