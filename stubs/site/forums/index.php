<!-- Stand-in for the site's updates forum, in the markup the launcher's news pane reads -->
<!DOCTYPE html>
<html>
<head><title>Updates - Emberfall Forums</title></head>
<body>
<h1>Updates</h1>
<ol class="topicList">
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1310-winter-event/' title='View topic'>
<span itemprop="name headline">
[Update] Winter event, snow capes &amp; bank fixes
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1302-frosthold-economy-server/' title='View topic'>
<span itemprop="name headline">
Frosthold: Economy Server opens its gates
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1297-launcher-2-0/' title='View topic'>
<span itemprop="name headline">
[Launcher] Version 2.0 with the &quot;Repair&quot; button
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1285-drop-rates/' title='View topic'>
<span itemprop="name headline">
[Balance] Boss drop rates and the player&#039;s shop
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1271-double-xp/' title='View topic'>
<span itemprop="name headline">
[Event] Double XP weekend
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1260-new-minigame/' title='View topic'>
<span itemprop="name headline">
[Content] New minigame: the Ember Pits
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1248-server-move/' title='View topic'>
<span itemprop="name headline">
[Server] Moved to new hardware
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1239-clan-wars/' title='View topic'>
<span itemprop="name headline">
[Content] Clan wars arena reopened
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1227-trading-post/' title='View topic'>
<span itemprop="name headline">
[Update] Trading post search and filters
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1215-pet-system/' title='View topic'>
<span itemprop="name headline">
[Content] Pets follow you into dungeons
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1204-halloween/' title='View topic'>
<span itemprop="name headline">
[Event] Halloween masks are back
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1196-anti-bot/' title='View topic'>
<span itemprop="name headline">
[Server] Faster anti-bot checks
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1187-quest-journal/' title='View topic'>
<span itemprop="name headline">
[Update] Quest journal rewrite
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1175-skill-capes/' title='View topic'>
<span itemprop="name headline">
[Content] Skill capes for every skill
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1168-vote-rewards/' title='View topic'>
<span itemprop="name headline">
[Update] Vote rewards doubled
</span>
</a>
</li>
<li class="topic">
<a href='http://127.0.0.1:8000/forums/index.php?/topic/1152-summer-patch/' title='View topic'>
<span itemprop="name headline">
[Balance] Summer combat patch
</span>
</a>
</li>
</ol>
</body>
</html>
