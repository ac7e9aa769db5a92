package com.lanveria.customer.service;

import android.support.v4.content.FileProvider;

/**
 * The chat camera's FileProvider (authority <applicationId>.kffileprovider). A provider class can
 * stand in the manifest only once, and the game's images use FileProvider itself.
 */
public class LanveriaKefuFileProvider extends FileProvider {
}
