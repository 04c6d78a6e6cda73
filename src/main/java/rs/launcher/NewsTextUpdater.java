package rs.launcher;

    class NewsTextUpdater implements Runnable {
    NewsTextUpdater(NewsFetcher newsFetcher, String s) {
      this.newsFetcher = newsFetcher;
      this.html = s;
    }

    @Override
    public void run() {
      this.newsFetcher.newsPane.setText(this.html);
    }
    final String html;
    final NewsFetcher newsFetcher;
  }
