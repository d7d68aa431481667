{"bstorypath":"http://img.news.example/testing/","clist":[
{"aid":"1","atitle":"News","aimg":"http://img.news.example/images/home/menu1.png","jsonurl":"Categories.asp?Nid=1"},
{"aid":"7","atitle":"Albums","aimg":"http://img.news.example/images/home/menu7.png","jsonurl":"Categories.asp?Nid=7"},
{"aid":"8","atitle":"Videos","aimg":"http://img.news.example/images/home/menu8.png","jsonurl":"Categories.asp?Nid=8"},
{"aid":"2","atitle":"Regions","aimg":"http://img.news.example/images/home/menu1.png","jsonurl":"Categories.asp?Nid=2"}]}
