/*
 * Tests the comments screen of a story, opened from a story page reached through
 * CategoryStoriesTest.openStory. Comments are loaded from and posted to the comments server, which
 * is registered fresh before each test so earlier posts do not carry over. One test makes the
 * comments host answer nothing, to check the empty list and the text kept after a failed post.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;
import standin.CommentsServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoryCommentTest {

	@Before
	public void freshCommentsService() {
		CommentsServer.register();
	}

	/**
	 * The story id and title reach the comments screen as the storyid and article_title extras.
	 */
	private StoryComment openComments(String nid, String title) {
		StoryMain story = CategoryStoriesTest.openStory(nid, title);
		story.findViewById(R.id.img_comments).performClick();
		StoryComment comments = (StoryComment) AppRunner.next();
		assertEquals(nid, comments.getIntent().getStringExtra("storyid"));
		assertEquals(title, comments.getIntent().getStringExtra("article_title"));
		return comments;
	}

	private void post(StoryComment comments, String name, String comment) {
		EditText txtName = (EditText) comments.findViewById(R.id.txtName);
		txtName.setText(name);
		((EditText) comments.findViewById(R.id.txtEmail)).setText("reader@mail.example");
		((EditText) comments.findViewById(R.id.txtComment)).setText(comment);
		comments.findViewById(R.id.btnPost).performClick();
		// A successful post clears the name field, so its emptying marks the end of the post.
		AppRunner.until(() -> txtName.length() == 0, 5000);
		assertEquals("Your comments posted successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storyWithoutCommentsShowsTheEmptyRow() {
		StoryComment comments = openComments("103", "Budget session begins");
		AppRunner.until(() -> AppRunner.text(comments).contains("No Comments Found"), 5000);
	}

	@Test
	public void serviceDownLeavesTheListEmptyAndKeepsTheComment() {
		// Every request to the comments host gets a null answer. The registration at the end of
		// the test puts the normal service back.
		StandInServer.register("vuukle.com", (method, path, body) -> null);
		StoryComment comments = openComments("101", "Monsoon reaches Chennai");
		ListView list = (ListView) comments.findViewById(R.id.list_comments);
		AppRunner.until(() -> list.getAdapter() != null, 5000);
		assertEquals(0, list.getCount());
		EditText txtComment = (EditText) comments.findViewById(R.id.txtComment);
		txtComment.setText("Rain again");
		comments.findViewById(R.id.btnPost).performClick();
		AppRunner.until(() -> "Your comments could not be posted".equals(ShadowToast.getTextOfLatestToast()), 5000);
		assertEquals("Rain again", txtComment.getText().toString());
		CommentsServer.register();
	}

	@Test
	public void postedCommentsAreListedNewestFirstOnTheNextLoad() {
		StoryComment comments = openComments("101", "Monsoon reaches Chennai");
		// Text with an ampersand, a percent sign and non-Latin script checks that posts are sent
		// and read back unchanged.
		post(comments, "Kumar", "Rain & wind, 100% true");
		post(comments, "Priya Devi", "நல்ல செய்தி");
		// A second launch with the same intent loads the list again, which is where the new posts
		// appear.
		StoryComment again = AppRunner.launch(StoryComment.class, comments.getIntent());
		ListView list = (ListView) again.findViewById(R.id.list_comments);
		AppRunner.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 5000);
		String text = AppRunner.text(again);
		// (?s) lets .+ span lines. The later post comes first, each shown as name, then comment,
		// then at least one more line.
		assertTrue(text, text.matches("(?s).*Priya Devi\nநல்ல செய்தி\n.+\nKumar\nRain & wind, 100% true\n.+"));
	}
}
