package app.config

/** The key [DefaultProvider] is looked up under; one shared instance, [DefaultProvider.KEY]. */
class ProviderKey
