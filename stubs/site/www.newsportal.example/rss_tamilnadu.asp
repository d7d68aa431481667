<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
  <item>
    <title>Monsoon reaches Kerala</title>
    <pubDate>05-06-2024 09:15:00</pubDate>
    <description>&lt;p&gt;The monsoon has set in over Kerala, two days early.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=1</link>
    <StoryImage>http://www.newsportal.example/img/story1.png</StoryImage>
  </item>
  <item>
    <title>Chennai port traffic grows</title>
    <pubDate>04-06-2024 18:30:00</pubDate>
    <description>&lt;p&gt;Cargo at Chennai port rose by ten percent.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=2</link>
    <image>http://www.newsportal.example/img/story2.png</image>
  </item>
</channel>
</rss>
