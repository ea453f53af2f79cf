package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

/* Placeholder until this screen is written. */
public class GraffitiSubscribeActivity extends GraffitiBaseActivity {
}
