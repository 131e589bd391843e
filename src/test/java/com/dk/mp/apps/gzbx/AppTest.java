/*
 * Robolectric tests that drive the repair-request and grades screens against the local HTTP server
 * that MpServer starts. HttpClientUtil answers on the main looper, so waitFor idles that looper
 * while polling until a reply reaches an adapter, a WebView or the message view. The helpers read
 * state back the way MyActivity, XListView and MyTabActivity expose it: the android.R.id.empty
 * message, the footer row and tabs found by label.
 */
package com.dk.mp.apps.gzbx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.dk.mp.apps.cjcx.*;
import com.dk.mp.apps.cjcx.http.CjcxHttpUtil;
import com.dk.mp.apps.gzbx.entity.Gzbx;
import com.dk.mp.core.activity.HttpWebActivity;
import com.lidroid.xutils.http.ResponseInfo;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.MpServer;

/** The jobs of both modules, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Starts the server, or has it read its data anew. */
	@Before
	public void startServer() throws Exception {
		// main clears and rereads its rows before binding, so the rows are reset even when the
		// port is already taken.
		try {
			MpServer.main(null);
		} catch (BindException e) {
			// already up
		}
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs create, start and resume, so onCreate has already sent any request.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		// Up to 250 rounds of 20 ms, about five seconds, each running the main-looper tasks posted
		// by HttpClientUtil; the final assertion fails the test if the condition never held.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static String message(View view) {
		// MyActivity's message view carries android.R.id.empty, so null here means no message was
		// shown.
		TextView message = view.getRootView().findViewById(android.R.id.empty);
		return message == null ? null : message.getText().toString();
	}

	private static BxsqTabActivity tabs(String type) {
		return start(BxsqTabActivity.class, new Intent().putExtra("type", type));
	}

	private static String tab(BxsqTabActivity tabs, String tag) {
		TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getSpecByTag(tag);
		// A missing tag gives null; otherwise the result is the tab's label followed by the zt
		// extra of its intent, as in 未处理wcl.
		return spec == null ? null : shadowOf(spec).getIndicatorLabel() + shadowOf(spec).getContentAsIntent().getStringExtra("zt");
	}

	private static ListView open(Class<? extends Activity> type, Intent intent) throws Exception {
		ListView listView = start(type, intent).findViewById(R.id.listView);
		// Waiting ends once the list has an adapter or the screen shows a message, whichever the
		// reply led to.
		waitFor(() -> listView.getAdapter() != null || message(listView) != null);
		return listView;
	}

	private static ListView list(String zt) throws Exception {
		return open(GzbxListActivity.class, new Intent().putExtra("zt", zt));
	}

	private static View footer(ListView listView) {
		// The footer is the last row, and getView at its position returns the footer view itself.
		return listView.getAdapter().getView(listView.getCount() - 1, null, listView);
	}

	private static void pullDown(ListView listView) {
		listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// From y 0 to y 300 is a drag of 300 pixels, past XListView's 100-pixel threshold.
		listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 300, 0));
	}

	private static void pick(Activity add, int row, Activity picker) {
		add.findViewById(row).performClick();
		// The row must start the picker for a result. The picker's recorded result code and intent
		// are then handed back as if it had finished.
		Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(picker.getClass().getName(), request.getComponent().getClassName());
		shadowOf(add).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void menuOpensTabsOfEachType() {
		GzbxMainActivity main = start(GzbxMainActivity.class, null);
		assertEquals("故障报修", main.getTitle());
		assertEquals(View.GONE, main.findViewById(R.id.mytroublshooting).getVisibility());
		main.findViewById(R.id.addmalfunction).performClick();
		// Started activities are read back in click order: the first entry opened type bxpj, the
		// second bxsq.
		main.findViewById(R.id.awaiting_approval).performClick();
		assertEquals("bxpj", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
		assertEquals("bxsq", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
	}

	@Test
	public void tabsFollowType() {
		BxsqTabActivity bxsq = tabs("bxsq");
		assertEquals("报修申请", bxsq.getTitle());
		int titleAndBack = ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP;
		assertEquals(titleAndBack, bxsq.getActionBar().getDisplayOptions() & titleAndBack);
		bxsq.getActionBar().getCustomView().performClick();
		assertEquals(BxsqAddActivity.class.getName(), shadowOf(bxsq).getNextStartedActivity().getComponent().getClassName());
		assertEquals("未处理wcl已退回yth已处理ycl", tab(bxsq, "未处理") + tab(bxsq, "已退回") + tab(bxsq, "已处理"));
		BxsqTabActivity bxpj = tabs("bxpj");
		assertEquals(0, bxpj.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
		// Type bxpj has two tabs, so the third lookup adds "null"; an unknown type gets no tabs.
		assertEquals("未评价wpj已评价ypjnull", tab(bxpj, "未评价") + tab(bxpj, "已评价") + tab(bxpj, "未处理"));
		assertNull(tab(tabs("x"), "未处理"));
	}

	@Test
	public void listPagesWithFooterAndPullDown() throws Exception {
		ListView listView = list("ycl");
		// The first page's five rows plus the footer row.
		assertEquals(6, listView.getCount());
		View footer = footer(listView);
		footer.performClick();
		// The footer tap fetches page two, which adds one row and, being the last page, hides the
		// footer.
		waitFor(() -> listView.getCount() == 7);
		assertEquals(View.GONE, footer.getVisibility());
		pullDown(listView);
		// Pulling down reloads the first page, so the count drops back and the footer shows again.
		waitFor(() -> listView.getCount() == 6);
		assertEquals(View.VISIBLE, footer.getVisibility());
	}

	@Test
	public void listsShowNoDataErrorAndOfflineViews() throws Exception {
		assertEquals("暂无数据", message(list("none")));
		// terms(null) stores no uid, because putString with null removes the key.
		assertEquals("暂无数据", message(terms(null)));
		// With the server stopped, the connection fails and both screens show the failure message.
		MpServer.server.stop(0);
		assertEquals("获取数据失败", message(list("wcl")));
		assertEquals("获取数据失败", message(terms(null)));
		MpServer.main(null);
		ListView listView = list("ycl");
		footer(listView).performClick();
		waitFor(() -> listView.getCount() == 7);
		Context context = RuntimeEnvironment.getApplication();
		// With no active network, DeviceUtil reports offline, so the pull down only toasts and
		// newly opened screens show the offline message.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		pullDown(listView);
		assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
		assertEquals("网络未连接", message(list("wcl")));
		assertEquals("网络未连接", message(terms(null)));
	}

	@Test
	public void rowOpensDetailPage() throws Exception {
		ListView listView = list("yth");
		listView.performItemClick(null, 0, 0);
		// The list screen built this intent; starting it here shows which URL the detail page
		// loads.
		HttpWebActivity web = start(HttpWebActivity.class, shadowOf((Activity) listView.getContext()).getNextStartedActivity());
		WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://localhost:8090/mp/apps/jcxx/detail?id=3", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void submittedRequestIsListedAsUntreated() throws Exception {
		BxsqAddActivity add = start(BxsqAddActivity.class, null);
		DatePickActivity date = start(DatePickActivity.class, null);
		date.findViewById(R.id.ok).performClick();
		// The picker's default day is taken, so only the shape of the stored date is checked
		// below.
		pick(add, R.id.date_lin, date);
		BxlxPickActivity bxlx = start(BxlxPickActivity.class, null);
		((ListView) ((ViewGroup) bxlx.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 1, 1);
		pick(add, R.id.bxlx_lin, bxlx);
		((EditText) add.findViewById(R.id.bxdd)).setText("5号楼101");
		((EditText) add.findViewById(R.id.bxnr)).setText("网口坏了");
		add.findViewById(R.id.submit).performClick();
		// The form finishes once the server has accepted it, and waitFor covers the round trip.
		waitFor(add::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// Position 2 is where the added record appears, after the untreated rows read from
		// data.txt.
		Gzbx gzbx = (Gzbx) list("wcl").getItemAtPosition(2);
		assertTrue((gzbx.getBxlx() + gzbx.getBxdd() + gzbx.getQwjjrq()).matches("网络5号楼101\\d{4}-\\d\\d-\\d\\d"));
	}

	@Test
	public void submitEnabledOnlyWhenAllFourAreFilled() {
		BxsqAddActivity add = start(BxsqAddActivity.class, null);
		View submit = add.findViewById(R.id.submit);
		EditText bxnr = add.findViewById(R.id.bxnr);
		assertFalse(submit.isEnabled());
		((EditText) add.findViewById(R.id.bxdd)).setText("图书馆");
		bxnr.setText("灯不亮");
		add.onActivityResult(2, 2, new Intent().putExtra("bxlx", "水电"));
		// Result code RESULT_OK is not taken as a date; only code 3, which DatePickActivity sets,
		// fills it.
		add.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("qwjjrq", "2026-12-31"));
		assertFalse(submit.isEnabled());
		add.onActivityResult(3, 3, new Intent().putExtra("qwjjrq", "2026-12-31"));
		assertTrue(submit.isEnabled());
		bxnr.setText("");
		assertFalse(submit.isEnabled());
		// 201 characters is one over the limit and brings up the alert.
		bxnr.setText("灯".repeat(201));
		assertEquals("报修内容不能超过200字？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void backAsksBeforeGivingUpTheForm() {
		BxsqAddActivity add = start(BxsqAddActivity.class, null);
		add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("是否放弃编辑？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The back key only asks; the screen stays open until the confirmation's positive button
		// is pressed.
		assertFalse(add.isFinishing());
		shadowOf(add).clickMenuItem(android.R.id.home);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(add.isFinishing());
	}

	@Test
	public void pjScreenHasNoContentOfItsOwn() {
		GzbxPjActivity pj = start(GzbxPjActivity.class, null);
		assertEquals(0, ((ViewGroup) pj.findViewById(android.R.id.content)).getChildCount());
	}

	private static ListView terms(String uid) throws Exception {
		// The uid goes to the core preferences file that CoreSharedPreferencesHelper reads; a null
		// uid removes the key.
		RuntimeEnvironment.getApplication().getSharedPreferences("core", Context.MODE_PRIVATE).edit().putString("uid", uid).commit();
		return open(CjcxYearListActivity.class, null);
	}

	@Test
	public void termsOfTheStoredLogin() throws Exception {
		ListView listView = terms("2021001");
		assertEquals(2, listView.getCount());
		assertEquals("2024-2025学年第二学期", ((TextView) listView.getAdapter().getView(1, null, listView)).getText().toString());
	}

	@Test
	public void tappedTermShowsItsGrades() throws Exception {
		ListView listView = terms("2021001");
		listView.performItemClick(null, 1, 1);
		Intent intent = shadowOf((Activity) listView.getContext()).getNextStartedActivity();
		WebView webView = start(CjcxDetailActivity.class, intent).findViewById(R.id.webView);
		waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<td>线性代数</td><td>78</td>"));
		// The same intent is reused with a term that has no grades, so the reply's HTML is empty
		// and CjcxDetailActivity shows 暂无数据.
		WebView none = start(CjcxDetailActivity.class, intent.putExtra("xqid", "2000-1")).findViewById(R.id.webView);
		waitFor(() -> message(none) != null);
		assertEquals("暂无数据", message(none));
	}

	@Test
	public void unreadableBodiesGiveNothing() {
		// A reply without a data key and a non-JSON body both give an empty list, and a non-JSON
		// detail gives null.
		assertEquals(0, CjcxHttpUtil.getCjcxList(new ResponseInfo<String>("{\"list\":[]}")).size());
		assertEquals(0, CjcxHttpUtil.getCjcxList(new ResponseInfo<String>("<html>")).size());
		assertNull(CjcxHttpUtil.getCjcxDetail(new ResponseInfo<String>("<html>")));
	}

}
