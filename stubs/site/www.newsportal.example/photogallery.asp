<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
  <item>
    <title>Chennai rains</title>
    <description>Rain across the city.</description>
    <albumurl>http://www.newsportal.example/album.asp?id=1</albumurl>
    <thumbnailUrl>http://www.newsportal.example/img/photo1.png</thumbnailUrl>
  </item>
  <item>
    <title>Temple festival</title>
    <description>The festival in Madurai.</description>
    <albumurl>http://www.newsportal.example/album.asp?id=2</albumurl>
    <thumbnailUrl>http://www.newsportal.example/img/photo3.png</thumbnailUrl>
  </item>
</channel>
</rss>
