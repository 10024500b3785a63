/*
 * Turns a row of social-media icons into outbound links. onViewCreated attaches a click listener
 * to five ImageViews. Each listener builds an ACTION_VIEW intent for its own fixed web address and
 * starts it, so the system picks a browser or a matching app. No state is shared: every click
 * builds a fresh Uri and Intent.
 */
package sv.edu.udb.omm.socialmedia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import sv.edu.udb.omm.R

/**
 * These keys have the same names as the ones in DayFragment, but being private they are scoped to
 * this file and do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SocialMediaFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_social_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are attached here because requireView succeeds only after onCreateView has
        // returned the inflated layout.
        requireView().findViewById<ImageView>(R.id.imgFacebook).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val uri = Uri.parse("https://www.facebook.com/exampleorg")

                // An ACTION_VIEW intent with a web Uri as its data is resolved by whichever
                // installed app handles that link.
                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = uri;

                // startActivity needs the fragment to be attached to a host. It throws
                // ActivityNotFoundException when no app can handle the intent.
                startActivity(intent)
            }
        })

        requireView().findViewById<ImageView>(R.id.imgYoutube).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val uri = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID?view_as=subscriber")

                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = uri;

                startActivity(intent)
            }
        })

        requireView().findViewById<ImageView>(R.id.imgInstagram).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val uri = Uri.parse("https://www.instagram.com/exampleorg/")

                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = uri

                startActivity(intent)
            }
        })

        requireView().findViewById<ImageView>(R.id.imgTwitter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val uri = Uri.parse("https://twitter.com/exampleorg")

                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = uri;

                startActivity(intent)
            }
        })

        requireView().findViewById<ImageView>(R.id.imgWebsite).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // This address uses plain http rather than https, and the intent is built and
                // started the same way.
                val uri = Uri.parse("http://org.example/public/")

                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = uri;

                startActivity(intent)
            }
        })

    }

}
