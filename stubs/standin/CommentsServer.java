/*
 * Stand-in for the Vuukle comments service (https://vuukle.com/api.asmx/...) that StoryComment
 * calls: postComment stores a comment under its article_id; getCommentFeed answers "null" for an
 * article without comments, else {"comment_feed":[{"comment","name","ts"}]}, newest first, from
 * from_count to to_count, with comment and name URL-encoded and ts a relative time.
 */
package standin;

import com.ocpsoft.pretty.time.PrettyTime;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommentsServer implements StandInServer.Handler {

	/** article_id to its comments, newest first: {name, comment, time in ms}. */
	private final Map<String, List<String[]>> comments = new HashMap<String, List<String[]>>();

	/** Routes vuukle.com to a new, empty comments service. */
	public static void register() {
		StandInServer.register("vuukle.com", new CommentsServer());
	}

	@Override
	public synchronized byte[] handle(String method, String pathAndQuery, byte[] body)
			throws UnsupportedEncodingException {
		String[] parts = pathAndQuery.split("\\?", 2);
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
			String[] kv = pair.split("=", 2);
			p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		List<String[]> list = comments.get(p.get("article_id"));
		if (list == null) {
			list = new ArrayList<String[]>();
			comments.put(p.get("article_id"), list);
		}
		if (parts[0].equals("/api.asmx/postComment")) {
			list.add(0, new String[] { p.get("name"), p.get("comment"), String.valueOf(System.currentTimeMillis()) });
			return "true".getBytes(StandardCharsets.UTF_8);
		}
		if (!parts[0].equals("/api.asmx/getCommentFeed")) {
			return null;
		}
		int from = Integer.parseInt(p.get("from_count"));
		int to = Math.min(Integer.parseInt(p.get("to_count")), list.size());
		if (from >= to) {
			return "null".getBytes(StandardCharsets.UTF_8);
		}
		StringBuilder sb = new StringBuilder("{\"comment_feed\":[");
		for (int i = from; i < to; i++) {
			String[] c = list.get(i);
			sb.append(i > from ? "," : "").append("{\"comment\":\"").append(URLEncoder.encode(c[1], "UTF-8"))
					.append("\",\"name\":\"").append(URLEncoder.encode(c[0], "UTF-8"))
					.append("\",\"ts\":\"").append(new PrettyTime().format(new Date(Long.parseLong(c[2]))))
					.append("\"}");
		}
		return sb.append("]}").toString().getBytes(StandardCharsets.UTF_8);
	}
}
