package actordetail

/** Which side of the camera a credits list shows: acting credits show the character, crew credits the job. */
enum class CreditRole { ACTING, CREW }

/** The credits list's state as its rows read it (CreditsListContent kind 1): the role they show. */
data class ActorDetailState(val role: CreditRole)
