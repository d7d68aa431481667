{"clist":[
{"cid":"5","ctitle":"Headlines","display_type":"Slider","alist":[
{"aid":201,"atitle":"Headline one","aimg":"http://img.news.example/images/home/story1.png"},
{"aid":202,"atitle":"Headline two","aimg":"http://img.news.example/images/home/story2.png"},
{"aid":203,"atitle":"Headline three","aimg":"http://img.news.example/images/home/story3.png"}]},
{"cid":"1","ctitle":"Top news","display_type":"Type1","alist":[
{"aid":"101","atitle":"Top story one","aimg":"http://img.news.example/images/home/story1.png"},
{"aid":"102","atitle":"Top story two","aimg":"http://img.news.example/images/home/story2.png"},
{"aid":"103","atitle":"Top story three","aimg":"http://img.news.example/images/home/story3.png"}]},
{"cid":"2","ctitle":"Featured","display_type":"Type2","alist":[
{"atitle":"Featured story","aimg":"http://img.news.example/images/home/story3.png","jsonurl":"News_Detail.asp?Nid=101"},
{"atitle":"Second story","aimg":"http://img.news.example/images/home/story1.png","aid":"102","jsonurl":"News_Detail.asp?Nid=102"},
{"atitle":"Third story","aimg":"http://img.news.example/images/home/story2.png","aid":"103","jsonurl":"News_Detail.asp?Nid=103"}]},
{"cid":"3","ctitle":"Photo albums","display_type":"Type3","alist":[
{"atitle":"Featured album","aimg":"http://img.news.example/images/home/album1.png","jsonurl":"HomeAlbum.asp?aid=1"},
{"atitle":"Album two","aimg":"http://img.news.example/images/home/album2.png","aid":"2","jsonurl":"HomeAlbum.asp?aid=2"},
{"atitle":"Album three","aimg":"http://img.news.example/images/home/album3.png","aid":"3","jsonurl":"HomeAlbum.asp?aid=3"}]},
{"cid":"4","ctitle":"Videos","display_type":"Type4","alist":[
{"atitle":"Featured video","vid":"http://img.youtube.com/vi/homeVideo1/0.jpg","youtubeid":"homeVideo1"},
{"atitle":"Video two","vid":"http://img.youtube.com/vi/homeVideo2/0.jpg","youtubeid":"homeVideo2"},
{"atitle":"Video three","vid":"http://img.youtube.com/vi/homeVideo3/0.jpg","youtubeid":"homeVideo3"}]}]}
