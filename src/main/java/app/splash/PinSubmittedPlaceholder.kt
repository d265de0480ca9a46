package app.splash
