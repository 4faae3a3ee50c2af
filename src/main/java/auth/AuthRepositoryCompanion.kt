package auth

/** The type Java callers give `AuthRepository.Companion`. */
abstract class AuthRepositoryCompanion
