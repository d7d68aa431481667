<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
  <item>
    <title>India win the final</title>
    <pubDate>04-06-2024 22:05:00</pubDate>
    <description>&lt;p&gt;India won the final by six wickets.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=7</link>
    <StoryImage>http://www.newsportal.example/img/story1.png</StoryImage>
  </item>
  <item>
    <title>Chess title for Chennai player</title>
    <pubDate>01-06-2024 20:10:00</pubDate>
    <description>&lt;p&gt;A Chennai player won the rapid title.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=8</link>
  </item>
</channel>
</rss>
