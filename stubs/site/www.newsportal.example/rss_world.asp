<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
  <item>
    <title>Summit ends in Geneva</title>
    <pubDate>05-06-2024 07:00:00</pubDate>
    <description>&lt;p&gt;Leaders agreed on a climate plan.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=5</link>
    <StoryImage>http://www.newsportal.example/img/story1.png</StoryImage>
  </item>
  <item>
    <title>New bridge in Lisbon</title>
    <pubDate>02-06-2024 16:45:00</pubDate>
    <description>&lt;p&gt;The bridge opens to traffic in July.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=6</link>
    <image>http://www.newsportal.example/img/story2.png</image>
  </item>
</channel>
</rss>
