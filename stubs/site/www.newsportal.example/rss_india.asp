<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
  <item>
    <title>Chennai metro extended</title>
    <pubDate>05-06-2024 08:40:00</pubDate>
    <description>&lt;p&gt;A new metro line opens next month.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=3</link>
    <StoryImage>http://www.newsportal.example/img/story2.png</StoryImage>
  </item>
  <item>
    <title>Rail fares unchanged</title>
    <pubDate>03-06-2024 12:00:00</pubDate>
    <description>&lt;p&gt;Rail fares stay the same this year.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=4</link>
  </item>
</channel>
</rss>
