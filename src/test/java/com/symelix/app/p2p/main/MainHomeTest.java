/*
 * Checks the home tab of MainActivity against the server's plan table. With a plan in the
 * published status, the details frame replaces the banner and shows that plan's type, term and
 * lock period. Its invest button then starts the plan details screen with the plan's id. When
 * every plan is moved to another status, loading ends with the banner shown and the details
 * hidden. Each test arranges the server data before building the activity, because the screen
 * reads the plans while it starts.
 */
package com.symelix.app.p2p.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.TestSupport;
import com.symelix.app.p2p.activity.investment.InvestmentPlanDetailsActivity;
import com.symelix.app.p2p.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import esb.EsbServer;

/** S4 the home tab: the current plan from FINDALLRELEASEAFTERPAN, its card opening the plan; no plan leaves the banner. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

	@Test
	public void homeShowsTheCurrentPlanAndOpensIt() {
		// Expected values come from the same server row the screen loads, so the assertions follow
		// whichever plan the table holds with that status.
		JsonObject plan = TestSupport.server().find("plans", "wealthPlanStatus", "已发布");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The plan arrives asynchronously, and the details frame turning visible marks the
		// response as applied.
		TestSupport.waitFor(() -> activity.findViewById(R.id.frame_loan_details).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.frame_loan_banner).getVisibility());
		assertEquals(EsbServer.str(plan, "planTypeName") + " -" + EsbServer.str(plan, "planShowTerm"),
				((TextView) activity.findViewById(R.id.txt_amount_value)).getText().toString());
		assertEquals(EsbServer.str(plan, "lockTerm") + "个月", ((TextView) activity.findViewById(R.id.txt_plan_name)).getText().toString());
		activity.findViewById(R.id.btn_invest).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InvestmentPlanDetailsActivity.class.getName(), next.getComponent().getClassName());
		// The extra key must match the one the details screen reads; PlanJobsTest.details starts
		// that screen with the same key.
		assertEquals(EsbServer.str(plan, "id"), next.getStringExtra("InvestmentPlanDetailsActivity.ID"));
	}

	@Test
	public void noReleasedPlanShowsTheBanner() {
		// Every row is edited before the activity is built, so its first load finds no plan with
		// the published status.
		TestSupport.server().table("plans").forEach(p -> p.getAsJsonObject().addProperty("wealthPlanStatus", "新建"));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no plan, no view change marks the end of the request, so the test waits for the
		// loading dialog to close instead.
		TestSupport.waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_loan_banner).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.frame_loan_details).getVisibility());
	}
}
