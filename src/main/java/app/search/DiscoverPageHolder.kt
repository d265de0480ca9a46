package app.search

import repository.DiscoverRepository

class DiscoverPageHolder(val repository: DiscoverRepository)
