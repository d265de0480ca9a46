package app.episodedetail
