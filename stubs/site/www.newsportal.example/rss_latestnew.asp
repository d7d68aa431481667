<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
  <item>
    <title>Monsoon reaches Kerala</title>
    <pubDate>05-06-2024 09:15:00</pubDate>
    <description>&lt;p&gt;The monsoon has set in over Kerala.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=1</link>
  </item>
  <item>
    <title>Chennai metro extended</title>
    <pubDate>05-06-2024 08:40:00</pubDate>
    <description>&lt;p&gt;A new metro line opens next month.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=3</link>
  </item>
  <item>
    <title>India win the final</title>
    <pubDate>04-06-2024 22:05:00</pubDate>
    <description>&lt;p&gt;India won the final by six wickets.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=7</link>
  </item>
</channel>
</rss>
