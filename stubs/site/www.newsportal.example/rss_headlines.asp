<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE rss PUBLIC "-//Netscape Communications//DTD RSS 0.91//EN" "http://my.netscape.com/publish/formats/rss-0.91.dtd">
<rss version="0.91">
<channel>
  <item>
    <title>Summit ends in Geneva</title>
    <pubDate>05-06-2024 07:00:00</pubDate>
    <description>&lt;p&gt;Leaders agreed on a climate plan.&lt;/p&gt;</description>
    <link>http://www.newsportal.example/article.asp?id=5</link>
  </item>
</channel>
</rss>
